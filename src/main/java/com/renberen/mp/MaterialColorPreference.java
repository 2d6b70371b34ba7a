package com.renberen.mp;

import android.content.Context;
import android.util.AttributeSet;

import com.renberen.mp.prefsdialog.DialogManager;

/**
 * An int colour key; it receives the colour picker's result (the app has no colour setting, so
 * nothing here opens the picker).
 */
public class MaterialColorPreference extends MaterialPreference implements DialogManager.ResultCallback<Integer> {

    public MaterialColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onResult(Integer color) {
        getPreferences().putInt(key, color);
    }

}
