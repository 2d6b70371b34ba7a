/*
 * Applies the sort dialog's choice on confirm: it finds the checked radio button, stores its index
 * and that option's reverse flag in preferences, then reloads the list through the adapter, with
 * SortReloadCallback handling the reload's visibility events.
 */
package com.renberen.mp3recorder.activity;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.renberen.mp3recorder.settings.PreferencesHelper;

class SortDialogClickListener implements DialogInterface.OnClickListener {

    final RecordingsList recordingsList;

    final RadioButton dateRadio;
    final RadioButton nameRadio;
    final RadioButton durationRadio;

    final CheckBox dateReverseBox;
    final CheckBox nameReverseBox;
    final CheckBox durationReverseBox;

    final CheckBox typeReverseBox;

    SortDialogClickListener(RecordingsList recordingsList, RadioButton dateRadio, CheckBox dateReverseBox, RadioButton nameRadio, CheckBox nameReverseBox, RadioButton durationRadio, CheckBox durationReverseBox, CheckBox typeReverseBox) {
        this.recordingsList = recordingsList;
        this.dateRadio = dateRadio;
        this.dateReverseBox = dateReverseBox;
        this.nameRadio = nameRadio;
        this.nameReverseBox = nameReverseBox;
        this.durationRadio = durationRadio;
        this.durationReverseBox = durationReverseBox;
        this.typeReverseBox = typeReverseBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int sortType;
        String reverseKey;
        boolean reverse;

        // Tested in the order date, name, duration, so the first checked one wins; when none of
        // the three is checked, type (3) is chosen.
        if (dateRadio.isChecked()) {
            sortType = 0;
            reverse = dateReverseBox.isChecked();
            reverseKey = PreferencesHelper.PreferenceKeys.dateOrderKey;
        } else if (nameRadio.isChecked()) {
            sortType = 1;
            reverse = nameReverseBox.isChecked();
            reverseKey = PreferencesHelper.PreferenceKeys.nameOrderKey;
        } else if (durationRadio.isChecked()) {
            sortType = 2;
            reverse = durationReverseBox.isChecked();
            reverseKey = PreferencesHelper.PreferenceKeys.durationOrderKey;
        } else {
            //Type
            sortType = 3;
            reverse = typeReverseBox.isChecked();
            reverseKey = PreferencesHelper.PreferenceKeys.typeOrderKey;
        }

        // Each option has its own reverse key, so switching options leaves the other options'
        // stored flags untouched.
        PreferencesHelper.putInt(PreferencesHelper.PreferenceKeys.sortOrderKey, sortType);
        // The flag is stored inverted: a ticked date reverse box writes 0 under dateOrderKey, an
        // unticked one writes 1.
        PreferencesHelper.putInt(reverseKey, reverse ? 0 : 1);

        // Reload comes after both writes; putInt uses apply, which updates the in-memory
        // preferences at once, so reads during the reload see the new values.
        recordingsList.adapter.reload(new SortReloadCallback(this));

    }
}
