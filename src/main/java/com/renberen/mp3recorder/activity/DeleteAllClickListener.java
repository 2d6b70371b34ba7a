package com.renberen.mp3recorder.activity;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Dialog confirm action that deletes each named recording in turn.
 */
class DeleteAllClickListener implements DialogInterface.OnClickListener {
    final RecordingsList list;
    final ArrayList names;

    DeleteAllClickListener(RecordingsList RecordingsList, ArrayList names) {
        this.list = RecordingsList;
        this.names = names;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Iterator it = this.names.iterator();
        while (it.hasNext()) {
            this.list.deleteRecording((String) it.next());
        }
        // Ending the action mode afterwards clears the selection; unlike the single delete,
        // updateUi is not called here.
        if (this.list.actionMode != null) {
            this.list.actionMode.finish();
        }
    }
}
