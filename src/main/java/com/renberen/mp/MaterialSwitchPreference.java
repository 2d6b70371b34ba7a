package com.renberen.mp;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A boolean key shown by a switch; a tap on the row turns it over and stores it. mp_defaultValue
 * "true" or "false" (default false) applies while the key is not stored.
 */
public class MaterialSwitchPreference extends MaterialPreference {

    private final SwitchCompat switchView;

    public MaterialSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new SwitchCompat(context);
        // The row takes the touches, so the switch only shows the value.
        switchView.setClickable(false);
        switchView.setFocusable(false);
        switchView.setChecked(getPreferences().getBoolean(key, Boolean.parseBoolean(defaultValue)));
        addView(switchView);
        setOnClickListener(new ToggleListener());
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    private class ToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            boolean checked = !switchView.isChecked();
            switchView.setChecked(checked);
            getPreferences().putBoolean(key, checked);
        }
    }

}
