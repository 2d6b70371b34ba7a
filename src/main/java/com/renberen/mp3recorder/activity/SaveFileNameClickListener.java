/*
 * Dialog button handler that stores the file name prefix and postfix chosen in the dialog into
 * preferences.
 */
package com.renberen.mp3recorder.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.renberen.mp3recorder.settings.PreferencesHelper;

class SaveFileNameClickListener implements DialogInterface.OnClickListener {
  final VoiceRecorder recorder;
  final EditText nameField;
  final Spinner postfixSpinner;

  SaveFileNameClickListener(VoiceRecorder voiceRecorder,
                            EditText editText,
                            Spinner spinner) {
    recorder = voiceRecorder;
    nameField = editText;
    postfixSpinner = spinner;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The text is trimmed so surrounding spaces never reach the stored prefix; an all-space entry
    // is stored as an empty prefix.
    String newPrefix = nameField.getText().toString().trim();
    PreferencesHelper.putString("file_name_prefix", newPrefix);


    // Stores the selected item's display text rather than its position.
    PreferencesHelper.putString("file_name_postfix",
        postfixSpinner.getSelectedItem().toString());
  }
}
