/*
 * Reports the files picked in a file picker dialog to a result callback as one string.
 */
package com.renberen.mp.prefsdialog;

import app.dialogs.filepicker.listeners.FileSelectionListener;

import java.util.Arrays;

class FilePickedListener implements FileSelectionListener {

    final MaterialDialogs dialogs;
    final DialogManager.ResultCallback callback;

    FilePickedListener(MaterialDialogs dialogs, DialogManager.ResultCallback callback) {
        this.dialogs = dialogs;
        this.callback = callback;
    }

    @Override
    public void onFilesSelected(String[] files) {
        // A single file gives its path alone; zero or several give the Arrays.toString form, e.g.
        // "[a, b]" or "[]".
        callback.onResult(files.length == 1 ? files[0] : Arrays.toString(files));
    }
}
