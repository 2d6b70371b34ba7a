/*
 * Finishes the ringtone flow after RingtoneCopyTask's media scan of the copied file, then passes a
 * content uri and the task's progress dialog to RecordingsList.setRingtone. When the scanner
 * returns no uri, it builds a MediaStore audio row from the file path and inserts it. If that
 * insert also yields null or throws, the uri of the original recording supplied by the task is
 * used.
 */
package com.renberen.mp3recorder.activity;

import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.renberen.mp3recorder.R;

import app.util.AppUtils;

import java.io.File;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final RingtoneCopyTask task;

    final Uri fallbackUri;

    MediaScanListener(RingtoneCopyTask ringtoneCopyTask, Uri fallbackUri) {
        task = ringtoneCopyTask;
        this.fallbackUri = fallbackUri;
    }

    @Override
    public void onScanCompleted(String path, Uri scannedUri) {
        Uri uri = scannedUri;
        if (scannedUri == null) {
            // The scan returned no uri, so insert the copied file into the media store directly
            try {
                ContentValues values = new ContentValues();
                values.put("_data", path);
                // Title is the file name without its extension, e.g. "/sdcard/Ringtones/memo.mp3"
                // gives "memo".
                values.put("title", path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
                values.put("_size", new File(path).length());
                // Only a ".wav" suffix maps to audio/wav; every other path is labelled audio/mpeg.
                values.put("mime_type", path.endsWith(".wav") ? "audio/wav" : "audio/mpeg");
                values.put("artist", this.task.list.getString(R.string.default_artist_name));
                values.put("album", this.task.list.getString(R.string.default_album));
                values.put("duration", AppUtils.getMediaDuration(task.list.getApplicationContext(), path));
                values.put("is_ringtone", true);
                uri = this.task.list.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.task.list.setRingtone(uri == null ? fallbackUri : uri, this.task.progressDialog);
    }
}
