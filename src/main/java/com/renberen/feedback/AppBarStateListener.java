/*
 * Makes the activity's send menu item visible only in the VISIBLE state and hides it in the other
 * two.
 */
package com.renberen.feedback;

import android.support.design.widget.AppBarLayout;

class AppBarStateListener extends AppBarOffsetListener {
    final FeedbackActivity activity;

    AppBarStateListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, int state) {
        // A state change that arrives before the menu exists is lost, because the base class
        // reports each change only once. The item then keeps its menu-defined visibility until the
        // next change.
        if (activity.sendMenuItem != null) { // not yet created
            activity.sendMenuItem.setVisible(state == VISIBLE);
        }
    }
}
