/*
 * Forwards a tap on the rate view to VoiceRecorder.rateApp, with the debouncing base class passing
 * clicks on to doClick.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RateAppClickListener extends DebouncingOnClickListener {
  final VoiceRecorder_ViewBinding binding;
  final VoiceRecorder recorder;

  RateAppClickListener(VoiceRecorder_ViewBinding binding, VoiceRecorder recorder) { this.binding = binding; this.recorder = recorder; }

  @Override public void doClick(View view) {
    recorder.rateApp();
  }
}
