package com.renberen.mp3recorder.activity;

import android.media.RingtoneManager;
import android.net.Uri;
import android.support.design.widget.Snackbar;

import com.renberen.mp3recorder.R;

import lib.common.dialog.ProgressDialog;

/**
 * Sets the uri as the default ringtone, shows a short snackbar, and always dismisses the dialog
 * afterwards.
 */
class SetRingtoneRunnable implements Runnable {
    final ProgressDialog dialog;

    final RecordingsList list;

    final Uri uri;

    SetRingtoneRunnable(RecordingsList RecordingsList, Uri uri, ProgressDialog progressDialog) {
        list = RecordingsList;
        this.uri = uri;
        dialog = progressDialog;
    }

    @Override
    public void run() {
        if (uri != null) {
            try {
                // The value 1 is RingtoneManager.TYPE_RINGTONE.
                RingtoneManager.setActualDefaultRingtoneUri(list.getApplicationContext(), 1, uri);
                Snackbar.make(list.mShuffleButton, R.string.msg_change_ringtone_successful, -1).show();
            } catch (Exception e) {
                e.printStackTrace();
                Snackbar.make(list.mShuffleButton, R.string.error, -1).show();
            }
        }
        // The dialog is dismissed even when the uri is null or setting the ringtone failed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
