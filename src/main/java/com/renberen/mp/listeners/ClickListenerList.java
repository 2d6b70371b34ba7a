/*
 * Passes one click on to every added listener, in the order they were added.
 */
package com.renberen.mp.listeners;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ClickListenerList implements View.OnClickListener {
    private List<View.OnClickListener> listeners = new ArrayList<>();

    /**
     * Returns the new listener's position in the list; a duplicate is kept and called once per
     * addition.
     */
    public int addListener(View.OnClickListener listener) {
        listeners.add(listener);
        return listeners.size() - 1;
    }

    @Override
    public void onClick(View view) {
        for (View.OnClickListener listener : listeners) {
            listener.onClick(view);
        }
    }
}
