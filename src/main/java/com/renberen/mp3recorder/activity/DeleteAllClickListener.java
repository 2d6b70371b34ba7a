/*
 * Runs when the user confirms a bulk delete. It passes every collected path to
 * RecordingsList.deleteRecording and then closes the list's contextual action mode.
 */
package com.renberen.mp3recorder.activity;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Dialog confirm action that deletes each recording in turn, by path.
 */
class DeleteAllClickListener implements DialogInterface.OnClickListener {
    final RecordingsList list;
    final ArrayList<String> paths;

    DeleteAllClickListener(RecordingsList recordingsList, ArrayList<String> paths) {
        this.list = recordingsList;
        this.paths = paths;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Iterator<String> it = this.paths.iterator();
        while (it.hasNext()) {
            this.list.deleteRecording(it.next());
        }
        // Action mode may already be gone when the dialog is confirmed, so it is finished only if
        // present; deleting does not depend on it.
        if (this.list.actionMode != null) {
            this.list.actionMode.finish();
        }
    }
}
