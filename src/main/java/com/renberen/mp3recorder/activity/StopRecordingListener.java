/*
 * Permission callback of the stop button that, once permission is granted, stops the recording
 * and keeps the file. It does nothing when recorderService is null or the service is idle.
 */
package com.renberen.mp3recorder.activity;

import com.renberen.easypermissions.PermissionCallback;

class StopRecordingListener
  extends PermissionCallback {
  final VoiceRecorder recorder;

  StopRecordingListener(VoiceRecorder voiceRecorder) {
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
