package com.renberen.mp3recorder.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

/**
 * Selects the first radio button and makes only the first checkbox clickable.
 */
class SelectFirstModeListener implements View.OnClickListener {
    final CheckBox checkFour;
    final CheckBox checkOne;
    final CheckBox checkThree;
    final CheckBox checkTwo;
    final RecordingsList list;
    final RadioButton radioFour;
    final RadioButton radioOne;
    final RadioButton radioThree;
    final RadioButton radioTwo;

    SelectFirstModeListener(RecordingsList list, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4) {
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
     * The four radios act as a single group by hand. Clearing the others keeps exactly one
     * checked, and only the paired checkbox takes clicks; the checked state of the checkboxes is
     * left as it was.
     */
    @Override
    public void onClick(View v) {
        this.radioOne.setChecked(true);
        this.radioTwo.setChecked(false);
        this.radioThree.setChecked(false);
        this.radioFour.setChecked(false);
        this.checkOne.setClickable(true);
        this.checkTwo.setClickable(false);
        this.checkThree.setClickable(false);
        this.checkFour.setClickable(false);
    }
}
