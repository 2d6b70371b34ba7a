/*
 * Reload callback for sorting: onHide calls the list's onReloadStarted, and onShow hides the
 * progress bar, scrolls to the first item and refreshes the UI.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import com.renberen.mp3recorder.callbacks.VisibilityCallback;

class SortReloadCallback implements VisibilityCallback {

    final SortDialogClickListener owner;

    SortReloadCallback(SortDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
        owner.recordingsList.mProgressBar.setVisibility(View.GONE);
        owner.recordingsList.mRecyclerView.smoothScrollToPosition(0);
        owner.recordingsList.updateUi();
    }

    @Override
    public void onHide() {
        owner.recordingsList.onReloadStarted();
    }
}
