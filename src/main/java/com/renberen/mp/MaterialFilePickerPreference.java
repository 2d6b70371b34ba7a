/*
 * A preference row that stores a folder path chosen with the folder picker. The picker opens at
 * the stored folder and stays within the external storage directory. The summary shows the path.
 */
package com.renberen.mp;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;

import com.renberen.mp.prefsdialog.DialogManager;

import app.dialogs.filepicker.model.FilePickerProperties;

/**
 * A folder path key chosen with the folder picker, which opens at the current folder and stays
 * inside the external storage; the summary shows the folder.
 */
public class MaterialFilePickerPreference extends MaterialPreference {

    public MaterialFilePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateSummary();
        setOnClickListener(new ShowDialogListener());
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        // The summary shows the default while nothing is stored, so it is refreshed here.
        updateSummary();
    }

    String getValue() {
        return getPreferences().getString(key, defaultValue);
    }

    void updateSummary() {
        setSummary(getValue());
    }

    private class ShowDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String minDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            String value = getValue();
            // With no stored path and no default, the picker opens at the storage root. It lists
            // folders only, with no extension filter.
            getDialogs().showFilePickerDialog(key, title,
                    FilePickerProperties.DIR_SELECT, FilePickerProperties.SHOW_DIRS,
                    value != null ? value : minDir, minDir, null, new PathCallback());
        }
    }

    private class PathCallback implements DialogManager.ResultCallback<String> {
        @Override
        public void onResult(String path) {
            // Stored before updateSummary, which reads the value back from storage.
            getPreferences().putString(key, path);
            updateSummary();
        }
    }

}
