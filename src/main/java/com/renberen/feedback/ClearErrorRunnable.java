/*
 * Clears the error text of one TextInputLayout when run. validateField posts it with a 1500 ms
 * delay so each empty-field error goes away on its own.
 */
package com.renberen.feedback;

import android.support.design.widget.TextInputLayout;

class ClearErrorRunnable implements Runnable {
    final FeedbackActivity activity;
    final TextInputLayout layout;

    ClearErrorRunnable(FeedbackActivity activity, TextInputLayout layout){
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setError(null);
    }
}
