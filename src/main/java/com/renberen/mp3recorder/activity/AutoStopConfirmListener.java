/*
 * Dialog confirm handler that saves the auto-stop duration in milliseconds under "auto_stop". The
 * value comes from the wheel's selected minute item when the switch is on.
 */
package com.renberen.mp3recorder.activity;

import android.content.DialogInterface;
import android.support.v7.widget.SwitchCompat;

import com.renberen.mp3recorder.settings.PreferencesHelper;
import com.renberen.mp3recorder.widget.WheelView;

class AutoStopConfirmListener implements DialogInterface.OnClickListener {
  final VoiceRecorder recorder;
  final WheelView wheel;
  final SwitchCompat autoStopSwitch;

  AutoStopConfirmListener(VoiceRecorder voiceRecorder,
                          WheelView wheel,
                          SwitchCompat autoStopSwitch) {
    recorder = voiceRecorder;
    this.wheel = wheel;
    this.autoStopSwitch = autoStopSwitch;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    int selectedItemPosition = wheel.getSelectedPosition();
    // Wheel items must be numeric strings, because parseInt throws otherwise.
    String minuteValue = wheel.getItems().get(selectedItemPosition);
    // minutes to milliseconds
    int durationMillis = Integer.parseInt(minuteValue) * 60 * 1000;

    // For example, "5" gives 5 × 60 × 1000 = 300000; a switched-off state stores 0.
    PreferencesHelper.putInt("auto_stop",
        autoStopSwitch.isChecked() ? durationMillis : 0);
  }
}
