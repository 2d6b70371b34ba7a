/*
 * Asks for confirmation before resetting a recorder that is busy. onGranted() does nothing when the
 * recorder service is not bound or is idle. Otherwise it shows a yes/no dialog, where yes goes to
 * ResetConfirmListener and no just closes the dialog.
 */
package com.renberen.mp3recorder.activity;

import com.renberen.mp3recorder.R;

import app.feedback.builder.BaseDialogBuilder;
import com.renberen.easypermissions.PermissionCallback;

class ResetRecorderPrompt extends PermissionCallback {
  final VoiceRecorder recorder;

  ResetRecorderPrompt(VoiceRecorder recorder) { this.recorder = recorder; }

  @Override public void onGranted() {
    if (recorder.recorderService == null) return;
    // An idle recorder gets neither a dialog nor a reset.
    if (!recorder.recorderService.isStopped()) {
      BaseDialogBuilder dialog = new BaseDialogBuilder(recorder);
      dialog.setIcon(R.drawable.ic_dialog_info);
      dialog.setTitle(R.string.confirm);
      dialog.setMessage(R.string.msg_confirm_reset_recorder);
      dialog.setPositiveButton(R.string.yes, new ResetConfirmListener(this));
      dialog.setNegativeButton(R.string.no, null);
      dialog.show();
    }
  }

}
