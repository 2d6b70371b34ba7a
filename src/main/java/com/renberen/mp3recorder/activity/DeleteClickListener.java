package com.renberen.mp3recorder.activity;

import android.content.DialogInterface;

/**
 * Dialog confirm action that deletes a single recording by path and refreshes the UI.
 */
class DeleteClickListener implements DialogInterface.OnClickListener {
    final RecordingsList list;

    final String path;

    DeleteClickListener(RecordingsList recordingsList, String path) {
        this.list = recordingsList;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        this.list.deleteRecording(this.path);
        this.list.updateUi();
    }
}
