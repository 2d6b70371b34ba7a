/*
 * Permission callback that pauses a running recording and otherwise starts or resumes one, and
 * does nothing when recorderService is null.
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

    if (recorder.recorderService.isRecording()) {
      recorder.recorderService.pauseRecording();
    } else {
      recorder.recorderService.startOrResume();
    }
  }
}
