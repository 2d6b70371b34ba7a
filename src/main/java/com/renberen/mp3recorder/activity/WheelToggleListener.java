/*
 * Switch listener that enables the minute wheel only while the switch is on, so a value can't be
 * picked while the option is off.
 */
package com.renberen.mp3recorder.activity;

import android.widget.CompoundButton;

import com.renberen.mp3recorder.widget.WheelView;

class WheelToggleListener implements CompoundButton.OnCheckedChangeListener {

  final VoiceRecorder recorder;
  final WheelView wheel;

  WheelToggleListener(VoiceRecorder voiceRecorder, WheelView wv) {
    recorder = voiceRecorder;
    wheel = wv;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    wheel.setEnabled(b);
  }
}
