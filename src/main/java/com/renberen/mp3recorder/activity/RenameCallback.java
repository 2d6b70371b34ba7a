package com.renberen.mp3recorder.activity;

import android.media.MediaScannerConnection;

import app.feedback.builder.InputDialogBuilder;

import java.io.File;

/**
 * Renames the file within its folder, appending the extension if the new name lacks it, then
 * reloads the list and rescans the new path.
 */
class RenameCallback implements InputDialogBuilder.OnInputListener {
    final String extension;
    final File file;
    final RecordingsList list;

    final String originalPath;
    String renamedPath;

    RenameCallback(RecordingsList recordingsList, File file, String extension, String originalPath) {
        list = recordingsList;
        this.file = file;
        this.extension = extension;
        this.originalPath = originalPath;
    }

    @Override
    public void onInput(String newName) {
        File newFile = new File(file.getParent(), !newName.endsWith(extension) ? newName + extension : newName);
        // The reload and the scan run whether or not the rename worked; the list then scrolls to
        // the path the file has.
        renamedPath = file.renameTo(newFile) ? newFile.getPath() : originalPath;
        list.adapter.reload(new RecordingsRefreshCallback(this));
        MediaScannerConnection.scanFile(list.getApplicationContext(), new String[]{newFile.getPath()}, null, null);
    }
}
