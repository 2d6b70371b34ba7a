/*
 * Copies the recording at RecordingsList.selectedFilePath into the public ringtones folder off the
 * main thread, then makes it the default ringtone. onPreExecute shows a progress dialog held in
 * progressDialog. doInBackground copies the bytes and returns the new path or null. onPostExecute
 * either scans the copy through MediaScanListener or, on null, passes the original file's provider
 * uri straight to setRingtone. The dialog is carried along so the final step can dismiss it.
 */
package com.renberen.mp3recorder.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.provider.WtfFileProvider;

import lib.common.dialog.ProgressDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

class RingtoneCopyTask extends AsyncTask<Void, Void, String> {
    final RecordingsList list;
    ProgressDialog progressDialog;

    RingtoneCopyTask(RecordingsList recordingsList) {
        this.list = recordingsList;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(list);
        progressDialog.setIcon(R.drawable.ic_dialog_audiotrack);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... params) {
        File inFile = new File(list.selectedFilePath);
        File outPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        // The mkdirs result is not checked; if the folder still does not exist, opening the output
        // stream throws and the copy returns null.
        if (!outPath.exists()) {
            outPath.mkdirs();
        }
        File outFile = new File(outPath, inFile.getName());
        // A copy with the same file name is removed first, so repeating the action for one
        // recording replaces the earlier copy.
        if (outFile.exists()) {
            outFile.delete();
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(inFile);
            fos = new FileOutputStream(outFile);
            byte[] buf = new byte[1024];
            for (; ; ) {
                int count = fis.read(buf);
                // read returns -1 at end of file; a zero count also stops the loop.
                if (count <= 0) {
                    break;
                }
                fos.write(buf, 0, count);
            }
            fis.close();
            fos.close();
        } catch (Exception e) {
            // On any copy failure the result is null, and onPostExecute then falls back to the
            // original file. The streams opened so far are closed first.
            try {
                if (fis != null) fis.close();
                if (fos != null) fos.close();
            } catch (Exception ignored) {
            }
            return null;
        }
        return outFile.getPath();
    }

    @Override
    protected void onPostExecute(String path) {
        // Built in both branches, because it is either the fallback handed to MediaScanListener or
        // the uri used directly when the copy failed.
        Uri originalUri = WtfFileProvider.getUriForPath(list.getApplicationContext(), list.selectedFilePath);
        if (path != null) {
            MediaScannerConnection.scanFile(this.list.getApplicationContext(), new String[]{path}, null, new MediaScanListener(this, originalUri));
        } else {
            list.setRingtone(originalUri, progressDialog);
        }
    }
}
