/*
 * Click handler for the type option in the sort dialog that makes it the only checked radio button
 * and the only clickable reverse box.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

class SortByTypeClickListener implements View.OnClickListener {

    final RecordingsList recordingsList;

    final RadioButton dateRadio;
    final RadioButton nameRadio;
    final RadioButton durationRadio;
    final RadioButton typeRadio;

    final CheckBox dateReverseBox;
    final CheckBox nameReverseBox;
    final CheckBox durationReverseBox;
    final CheckBox typeReverseBox;

    SortByTypeClickListener(RecordingsList recordingsList, RadioButton dateRadio, RadioButton nameRadio, RadioButton durationRadio, RadioButton typeRadio, CheckBox dateReverseBox, CheckBox nameReverseBox, CheckBox durationReverseBox, CheckBox typeReverseBox) {
        this.recordingsList = recordingsList;
        this.dateRadio = dateRadio;
        this.nameRadio = nameRadio;
        this.durationRadio = durationRadio;
        this.typeRadio = typeRadio;
        this.dateReverseBox = dateReverseBox;
        this.nameReverseBox = nameReverseBox;
        this.durationReverseBox = durationReverseBox;
        this.typeReverseBox = typeReverseBox;
    }

    @Override
    public void onClick(View v) {
        // Unchecking the other three by hand matters because SortDialogClickListener tests date,
        // name and duration first; a date radio left checked would win over type.
        dateRadio.setChecked(false);
        nameRadio.setChecked(false);
        durationRadio.setChecked(false);
        typeRadio.setChecked(true);
        // Unclickable boxes keep their checked state but can't be toggled; the dialog handler
        // reads only the box that matches the checked radio.
        dateReverseBox.setClickable(false);
        nameReverseBox.setClickable(false);
        durationReverseBox.setClickable(false);
        typeReverseBox.setClickable(true);
    }
}
