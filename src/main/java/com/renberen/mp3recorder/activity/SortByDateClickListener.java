package com.renberen.mp3recorder.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

/**
 * Selects the date sort option and makes only its reverse box clickable.
 */
class SortByDateClickListener implements View.OnClickListener {
    final CheckBox typeReverseBox;
    final CheckBox dateReverseBox;
    final CheckBox durationReverseBox;
    final CheckBox nameReverseBox;
    final RecordingsList list;
    final RadioButton typeRadio;
    final RadioButton dateRadio;
    final RadioButton durationRadio;
    final RadioButton nameRadio;

    SortByDateClickListener(RecordingsList list, RadioButton dateRadio, RadioButton nameRadio, RadioButton durationRadio, RadioButton typeRadio, CheckBox dateReverseBox, CheckBox nameReverseBox, CheckBox durationReverseBox, CheckBox typeReverseBox) {
        this.list = list;
        this.dateRadio = dateRadio;
        this.nameRadio = nameRadio;
        this.durationRadio = durationRadio;
        this.typeRadio = typeRadio;
        this.dateReverseBox = dateReverseBox;
        this.nameReverseBox = nameReverseBox;
        this.durationReverseBox = durationReverseBox;
        this.typeReverseBox = typeReverseBox;
    }

    /**
     * The four radios act as a single group by hand. Clearing the others keeps exactly one
     * checked, and only the paired checkbox takes clicks; the checked state of the checkboxes is
     * left as it was.
     */
    @Override
    public void onClick(View v) {
        this.dateRadio.setChecked(true);
        this.nameRadio.setChecked(false);
        this.durationRadio.setChecked(false);
        this.typeRadio.setChecked(false);
        this.dateReverseBox.setClickable(true);
        this.nameReverseBox.setClickable(false);
        this.durationReverseBox.setClickable(false);
        this.typeReverseBox.setClickable(false);
    }
}
