package com.renberen.mp3recorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling picker over a list of text items; the selected position indexes that list.
 */
public class WheelView extends NumberPicker {

    private List<String> items = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> items) {
        this.items = items;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * A position outside the list, such as -1 for a value that is not in it, selects the nearest
     * end.
     */
    public void setSelectedPosition(int position) {
        setValue(Math.max(0, Math.min(position, items.size() - 1)));
    }

    public int getSelectedPosition() {
        return getValue();
    }
}
