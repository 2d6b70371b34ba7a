/*
 * Calls onHide after the list scrolls down more than 100 pixels while the controls are shown, and
 * onShow after it scrolls up more than 50 while they are hidden.
 */
package com.renberen.mp3recorder.callbacks;

import android.support.v7.widget.RecyclerView;

public abstract class HideOnScrollListener extends RecyclerView.OnScrollListener {
    private static final float HIDE_THRESHOLD = 100;
    private static final float SHOW_THRESHOLD = 50;

    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (controlsVisible && scrolledDistance > HIDE_THRESHOLD) {
            onHide();
            scrolledDistance = 0;
            controlsVisible = false;
        } else if (!controlsVisible && scrolledDistance < -SHOW_THRESHOLD) {
            onShow();
            scrolledDistance = 0;
            controlsVisible = true;
        }
        // Only movement in the direction that would toggle is counted; e.g. while shown, dy of 60
        // then 50 sums to 110, and onHide fires on the next scroll event.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();
    public abstract void onShow();
}
