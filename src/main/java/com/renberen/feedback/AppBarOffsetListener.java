/*
 * Turns the app bar's continuous vertical offset into three discrete states and calls
 * onStateChanged only when the state differs from the last one seen. Offset 0 maps to HIDDEN, an
 * offset whose magnitude reaches the total scroll range maps to VISIBLE, and anything between maps
 * to MIDWAY.
 */
package com.renberen.feedback;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts at MIDWAY, so a first offset partway through reports nothing, while a first offset of
     * 0 or the full range reports a change.
     */
    private int currentState = MIDWAY;

    /**
     * When state changes from one of {@link #HIDDEN}, {@link #VISIBLE} or {@link #MIDWAY} to another
     *
     * @param layout the app bar layout
     * @param state  one of {@link #HIDDEN}, {@link #VISIBLE} or {@link #MIDWAY}
     */
    public abstract void onStateChanged(AppBarLayout layout, int state);

    /**
     * Final so subclasses can react only through onStateChanged and cannot skip the change check.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // With a scroll range of 200, an offset of -200 gives VISIBLE and -50 gives MIDWAY. When
        // the range is 0, offset 0 takes this first branch.
        if (verticalOffset == 0) {
            if (currentState != HIDDEN) { // state is changing
                onStateChanged(layout, HIDDEN);
            }
            currentState = HIDDEN;

        } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
            if (currentState != VISIBLE) { // state is changing
                onStateChanged(layout, VISIBLE);
            }
            currentState = VISIBLE;

        } else {
            if (currentState != MIDWAY) { // state is changing
                onStateChanged(layout, MIDWAY);
            }
            currentState = MIDWAY;
        }

    }

    /** App bar fully expanded */
    public static final int HIDDEN = 0;

    /** App bar fully collapsed */
    public static final int VISIBLE = 1;

    /** App bar partly collapsed */
    public static final int MIDWAY = 2;

}
