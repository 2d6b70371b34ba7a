package com.renberen.mp3recorder.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

/**
 * Selects the name sort option and makes only its reverse box clickable.
 */
class SortByNameClickListener implements View.OnClickListener {
    final CheckBox typeReverseBox;
    final CheckBox dateReverseBox;
    final CheckBox durationReverseBox;
    final CheckBox nameReverseBox;
    final RecordingsList list;
    final RadioButton typeRadio;
    final RadioButton dateRadio;
    final RadioButton durationRadio;
    final RadioButton nameRadio;

    SortByNameClickListener(RecordingsList list, RadioButton dateRadio, RadioButton nameRadio, RadioButton durationRadio, RadioButton typeRadio, CheckBox dateReverseBox, CheckBox nameReverseBox, CheckBox durationReverseBox, CheckBox typeReverseBox) {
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
     * Keeps exactly one radio checked and only the paired checkbox clickable; checkbox checked
     * states are not changed.
     */
    @Override
    public void onClick(View v) {
        this.dateRadio.setChecked(false);
        this.nameRadio.setChecked(true);
        this.durationRadio.setChecked(false);
        this.typeRadio.setChecked(false);
        this.dateReverseBox.setClickable(false);
        this.nameReverseBox.setClickable(true);
        this.durationReverseBox.setClickable(false);
        this.typeReverseBox.setClickable(false);
    }
}
