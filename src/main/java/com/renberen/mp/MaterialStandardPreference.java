package com.renberen.mp;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A clickable entry with a title and a summary; its click listener is set by the screen.
 */
public class MaterialStandardPreference extends MaterialPreference {

    public MaterialStandardPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
