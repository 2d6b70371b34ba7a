package com.renberen.mp3recorder.activity;

import android.view.View;

import com.renberen.mp3recorder.callbacks.VisibilityCallback;

/**
 * Shows loading while the list reloads after a rename, then scrolls to the renamed entry if it is
 * found.
 */
class RecordingsRefreshCallback implements VisibilityCallback {
    final RenameCallback renameCallback;

    RecordingsRefreshCallback(RenameCallback renameCallback) {
        this.renameCallback = renameCallback;
    }

    @Override
    public void onHide() {
        this.renameCallback.list.onReloadStarted();
    }

    @Override
    public void onShow() {
        this.renameCallback.list.mProgressBar.setVisibility(View.GONE);
        // The position is looked up by the path after the rename; -1 means no match and skips the
        // scroll.
        int position = this.renameCallback.list.adapter.indexOfItem(this.renameCallback.renamedPath);
        if (position != -1) {
            this.renameCallback.list.mRecyclerView.smoothScrollToPosition(position);
        }
        this.renameCallback.list.updateUi();
    }
}
