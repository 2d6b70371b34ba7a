package com.renberen.mp3recorder.activity;

import android.view.View;

import com.renberen.mp3recorder.callbacks.VisibilityCallback;

/**
 * Shows loading while the list reloads after a rename, then scrolls to the renamed entry if it is
 * found.
 */
class RecordingsRefreshCallback implements VisibilityCallback {
    final RenameCallback outer;

    RecordingsRefreshCallback(RenameCallback renameCallback) {
        this.outer = renameCallback;
    }

    @Override
    public void onHide() {
        this.outer.list.onReloadStarted();
    }

    @Override
    public void onShow() {
        this.outer.list.mProgressBar.setVisibility(View.GONE);
        // The position is looked up by the path after the rename; -1 means no match and skips the
        // scroll.
        int i = this.outer.list.adapter.indexOfItem(this.outer.renamedPath);
        if (i != -1) {
            this.outer.list.mRecyclerView.smoothScrollToPosition(i);
        }
        this.outer.list.updateUi();
    }
}
