/*
 * Permission callback that toggles the recorder service between paused and resumed, and does
 * nothing when recorderService is null.
 */
package com.renberen.mp3recorder.activity;

import com.renberen.easypermissions.PermissionCallback;

class PauseResumeListener extends PermissionCallback {
  final VoiceRecorder recorder;

  PauseResumeListener(VoiceRecorder voiceRecorder) {
    super();
    recorder = voiceRecorder;
  }

  @Override
  public void onGranted() {
    if (recorder.recorderService == null) {
      return;
    }

    if (recorder.recorderService.isPaused()) {
      recorder.recorderService.resume();
    } else {
      recorder.recorderService.pause();
    }
  }
}
