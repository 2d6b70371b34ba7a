package com.renberen.mp3recorder.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

/**
 * Selects the third radio button and makes only the third checkbox clickable.
 */
class SelectThirdModeListener implements View.OnClickListener {
    final CheckBox checkFour;
    final CheckBox checkOne;
    final CheckBox checkThree;
    final CheckBox checkTwo;
    final RecordingsList list;
    final RadioButton radioFour;
    final RadioButton radioOne;
    final RadioButton radioThree;
    final RadioButton radioTwo;

    SelectThirdModeListener(RecordingsList list, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4) {
        this.list = list;
        this.radioOne = radioButton;
        this.radioTwo = radioButton2;
        this.radioThree = radioButton3;
        this.radioFour = radioButton4;
        this.checkOne = checkBox;
        this.checkTwo = checkBox2;
        this.checkThree = checkBox3;
        this.checkFour = checkBox4;
    }

    /**
     * Keeps exactly one radio checked and only the paired checkbox clickable; checkbox checked
     * states are not changed.
     */
    @Override
    public void onClick(View v) {
        this.radioOne.setChecked(false);
        this.radioTwo.setChecked(false);
        this.radioThree.setChecked(true);
        this.radioFour.setChecked(false);
        this.checkOne.setClickable(false);
        this.checkTwo.setClickable(false);
        this.checkThree.setClickable(true);
        this.checkFour.setClickable(false);
    }
}
