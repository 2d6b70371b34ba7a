/*
 * A preference row holding an int between mp_minValue and mp_maxValue (0 and 100 by default),
 * shown as a seek bar and a number under the title. The bar counts from 0, so progress is the
 * value minus minValue.
 */
package com.renberen.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * An int key from mp_minValue to mp_maxValue set with a seek bar under the title; every change is
 * stored. mp_defaultValue applies while the key is not stored.
 */
public class MaterialSeekBarPreference extends MaterialPreference {

    private int minValue;
    private int maxValue;
    private final SeekBar seekBar;
    private final TextView valueView;

    public MaterialSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mp_defaultValue is parsed as an int and used while nothing is stored; without it, the
        // start value is minValue.
        int value = getPreferences().getInt(key, defaultValue == null ? minValue : Integer.parseInt(defaultValue));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(maxValue - minValue);
        // Clamps the stored value into range. For example, with min 10 and max 50, 30 gives
        // progress 20, 60 gives 40 and 5 gives 0.
        seekBar.setProgress(Math.max(0, Math.min(maxValue, value) - minValue));
        row.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        valueView = new TextView(context);
        valueView.setMinWidth(dp(32));
        valueView.setText(String.valueOf(value));
        row.addView(valueView);
        textLayout.addView(row);
        // The listener is attached after the initial progress is set, so building the row writes
        // nothing to storage.
        seekBar.setOnSeekBarChangeListener(new ChangeListener());
    }

    @Override
    protected void readAttributes(TypedArray a) {
        minValue = a.getInt(R.styleable.MaterialPreference_mp_minValue, 0);
        maxValue = a.getInt(R.styleable.MaterialPreference_mp_maxValue, 100);
    }

    public int getValue() {
        return seekBar.getProgress() + minValue;
    }

    private class ChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            valueView.setText(String.valueOf(progress + minValue));
            // Stores every change, including ones not made by the user.
            getPreferences().putInt(key, progress + minValue);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

}
