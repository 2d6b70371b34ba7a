/*
 * Permission callback that, once permission is granted, stops the recorder service when it is
 * busy. It does nothing when recorderService is null or the service is idle.
 */
package com.renberen.mp3recorder.activity;

import com.renberen.easypermissions.PermissionCallback;

class RecordClickListener
  extends PermissionCallback {
  final VoiceRecorder recorder;

  RecordClickListener(VoiceRecorder voiceRecorder) {
    recorder = voiceRecorder;
  }

  @Override
  public void onGranted() {
    if (recorder.recorderService == null) {
      return;
    }

    if (!recorder.recorderService.isStopped()) {
      recorder.recorderService.setKeepFile(true);
    }
  }
}
