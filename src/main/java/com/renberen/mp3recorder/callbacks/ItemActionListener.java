package com.renberen.mp3recorder.callbacks;

import android.view.View;

/**
 * Callbacks for click, hold and swipe on a named list item.
 */
public interface ItemActionListener {
    void onItemClick(View caller, String name);
    void onItemHold(View caller, String name);
    void onItemSwipe(View caller, String name);
}
