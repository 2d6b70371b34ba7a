package com.renberen.mp3recorder.callbacks;

import android.view.View;

/**
 * Callbacks for clicks on a list item, on its icon and on its "more" icon; each gets the item's
 * path.
 */
public interface ItemActionListener {
    void onItemClick(View caller, String path);
    void onItemIconClick(View caller, String path);
    void onItemMoreClick(View caller, String path);
}
