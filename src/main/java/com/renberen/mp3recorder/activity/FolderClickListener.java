/*
 * Sends a tap on the folder button to VoiceRecorder.onBtnFolderClicked. VoiceRecorder_ViewBinding
 * attaches it, and the base class runs doClick only for taps it does not debounce.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FolderClickListener extends DebouncingOnClickListener {
  final VoiceRecorder_ViewBinding binding;

  final VoiceRecorder recorder;

  FolderClickListener(VoiceRecorder_ViewBinding voiceRecorder_ViewBinding,
      VoiceRecorder voiceRecorder) {
    super();
    this.binding = voiceRecorder_ViewBinding;
    this.recorder = voiceRecorder;
  }

  @Override
  public void doClick(View view) {
    this.recorder.onBtnFolderClicked();
  }
}
