/*
 * A preference row that stores one of mp_entryValues under its key. The value is picked from a
 * single-choice dialog that lists mp_entries with the current value marked. The summary shows the
 * entry at the same position as the stored value.
 */
package com.renberen.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.renberen.mp.prefsdialog.DialogManager;

/**
 * A string key chosen from mp_entries (shown) and mp_entryValues (stored) in a single-choice
 * dialog that marks the current value; the summary shows the current entry.
 */
public class MaterialChoicePreference extends MaterialPreference {

    /**
     * These have no initializer, so the arrays filled by readAttributes during the super
     * constructor are not overwritten afterwards.
     */
    private CharSequence[] entries;
    private CharSequence[] entryValues;

    public MaterialChoicePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateSummary();
        setOnClickListener(new ShowDialogListener());
    }

    @Override
    protected void readAttributes(TypedArray a) {
        entries = a.getTextArray(R.styleable.MaterialPreference_mp_entries);
        entryValues = a.getTextArray(R.styleable.MaterialPreference_mp_entryValues);
    }

    /**
     * Returns the position of the stored value, or of defaultValue while nothing is stored. A
     * value not among entryValues gives -1.
     */
    int getSelectedIndex() {
        String value = getPreferences().getString(key, defaultValue);
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    void updateSummary() {
        int index = getSelectedIndex();
        // With -1, the summary is cleared and hidden.
        setSummary(index == -1 ? null : entries[index].toString());
    }

    private class ShowDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            getDialogs().showSingleChoiceDialog(key, title, entries, entryValues, getSelectedIndex(),
                    new ChoiceCallback());
        }
    }

    private class ChoiceCallback implements DialogManager.ResultCallback<String> {
        @Override
        public void onResult(String value) {
            // Stores the chosen value, then refreshes the summary from storage.
            getPreferences().putString(key, value);
            updateSummary();
        }
    }

}
