/*
 * Sets a uri as the device's default ringtone and reports the result in a Snackbar anchored on the
 * list's shuffle button, then closes the progress dialog. A null uri skips both the change and the
 * message, but a non-null dialog is still dismissed.
 */
package com.renberen.mp3recorder.activity;

import android.media.RingtoneManager;
import android.net.Uri;
import android.support.design.widget.Snackbar;

import com.renberen.mp3recorder.R;

import lib.common.dialog.ProgressDialog;

class SetRingtoneRunnable implements Runnable {
    final ProgressDialog dialog;

    final RecordingsList list;

    final Uri uri;

    SetRingtoneRunnable(RecordingsList recordingsList, Uri uri, ProgressDialog progressDialog) {
        list = recordingsList;
        this.uri = uri;
        dialog = progressDialog;
    }

    @Override
    public void run() {
        if (uri != null) {
            try {
                RingtoneManager.setActualDefaultRingtoneUri(list.getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
                Snackbar.make(list.mShuffleButton, R.string.msg_change_ringtone_successful, Snackbar.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Snackbar.make(list.mShuffleButton, R.string.error, Snackbar.LENGTH_SHORT).show();
            }
        }
        // Dismissed outside the null check so the dialog closes on success, failure and a null uri
        // alike.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
