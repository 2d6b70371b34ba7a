/*
 * Input check that rejects a null or empty name; whitespace-only text still passes, and the
 * recorder reference is unused.
 */
package com.renberen.mp3recorder.activity;

import android.text.TextUtils;

import app.feedback.builder.InputDialogBuilder;

class NonEmptyNameValidator implements InputDialogBuilder.Validator {
  final VoiceRecorder recorder;

  NonEmptyNameValidator(VoiceRecorder voiceRecorder) {
    recorder = voiceRecorder;
  }

  @Override
  public boolean isValid(String s) {
    return !TextUtils.isEmpty(s);
  }
}
