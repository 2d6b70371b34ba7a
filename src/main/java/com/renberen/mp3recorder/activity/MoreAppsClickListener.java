/*
 * Forwards a tap on the more-apps view to VoiceRecorder.showMoreApps; the debouncing base class
 * passes clicks on to doClick.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreAppsClickListener extends DebouncingOnClickListener {
  final VoiceRecorder_ViewBinding binding;
  final VoiceRecorder recorder;

  MoreAppsClickListener(VoiceRecorder_ViewBinding binding, VoiceRecorder recorder) { this.binding = binding; this.recorder = recorder; }

  @Override public void doClick(View view) {
    recorder.showMoreApps();
  }
}
