/*
 * Handles the positive choice in the reset dialog by having the owning prompt's recorder service
 * discard the recording.
 */
package com.renberen.mp3recorder.activity;

import android.content.DialogInterface;

class ResetConfirmListener implements DialogInterface.OnClickListener {

  final ResetRecorderPrompt owner;

  ResetConfirmListener(ResetRecorderPrompt owner) {
    this.owner = owner;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    // The prompt shows this dialog only after checking that recorderService was non-null.
    owner.recorder.recorderService.discardRecording();
  }
}
