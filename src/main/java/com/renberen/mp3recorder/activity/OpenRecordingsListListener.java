/*
 * Once permission is granted and no recording is in progress, opens the recordings list and clears
 * the badge count in preferences.
 */
package com.renberen.mp3recorder.activity;

import android.content.Intent;

import com.renberen.easypermissions.PermissionCallback;
import com.renberen.mp3recorder.settings.PreferencesHelper;

class OpenRecordingsListListener extends PermissionCallback {
  final VoiceRecorder recorder;

  OpenRecordingsListListener(VoiceRecorder voiceRecorder) {
    super();
    recorder = voiceRecorder;
  }

  @Override
  public void onGranted() {
    if (recorder.recorderService != null && !recorder.recorderService.isStopped()) {
      return;
    }

    recorder.startActivity(new Intent(recorder, RecordingsList.class));
    // Runs even when the service is null, so the stored count is always reset here.
    PreferencesHelper.putInt("badge_count", 0);
  }
}
