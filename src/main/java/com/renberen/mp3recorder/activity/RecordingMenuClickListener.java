/*
 * Handles a recording's popup-menu choices by sending each to the recordings list for the stored
 * path: delete, rename, share through the file provider, play after an interstitial ad, or set as
 * ringtone. Returning true marks an item as handled, and unknown items return false so other
 * handlers can take them.
 */
package com.renberen.mp3recorder.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.provider.WtfFileProvider;

class RecordingMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    final RecordingsList recordingsList;
    final String path;

    RecordingMenuClickListener(RecordingsList recordingsList, String path) {
        this.recordingsList = recordingsList;
        this.path = path;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                recordingsList.deleteRecording(path);
                return true;
            case R.id.action_rename:
                recordingsList.renameRecording(path);
                return true;
            case R.id.action_share:
                WtfFileProvider.shareFile(recordingsList, path);
                return true;
            case R.id.action_play:
                // AdPlayMenuCallback reads recordingsList and path back from this listener, so
                // playback starts only when the ad flow calls back.
                recordingsList.showInterstitial(new AdPlayMenuCallback(this));
                return true;
            case R.id.action_set_as_ringtone:
                // Saved before branching because the settings-screen branch ends without calling
                // setAsRingtone, so the path has to be kept on the list.
                recordingsList.selectedFilePath = path;
                // From API 23 writing system settings needs a runtime grant checked with
                // Settings.System.canWrite; older versions go straight to setAsRingtone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean settingsCanWrite = Settings.System.canWrite(recordingsList);
                    if (!settingsCanWrite) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + recordingsList.getPackageName()));
                        // The settings screen's result returns to the list with request code 13.
                        recordingsList.startActivityForResult(intent, 13);
                    } else {
                        recordingsList.setAsRingtone();
                    }
                } else {
                    recordingsList.setAsRingtone();
                }
                return true;
            default:
                return false;
        }
    }
}
