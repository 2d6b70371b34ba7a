package com.renberen.mp3recorder.activity;

import android.content.DialogInterface;

/**
 * Dialog confirm action that deletes a single recording by name and refreshes the UI.
 */
class DeleteClickListener implements DialogInterface.OnClickListener {
    final RecordingsList list;

    final String name;

    DeleteClickListener(RecordingsList RecordingsList, String name) {
        this.list = RecordingsList;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        this.list.deleteRecording(this.name);
        this.list.updateUi();
    }
}
