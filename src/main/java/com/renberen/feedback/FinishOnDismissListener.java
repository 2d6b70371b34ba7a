/*
 * Closes the given activity when the dialog it listens to is dismissed. FeedbackActivity attaches
 * it to the thank-you dialog, so pressing OK ends the screen.
 */
package com.renberen.feedback;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final FeedbackActivity activity;

    FinishOnDismissListener(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
