package com.renberen.mp3recorder.callbacks;

import android.view.View;

/**
 * Long-click on an item, given its path; the returned boolean is reported to the caller.
 */
public interface ItemLongClickListener {
    boolean onItemLongClick(View caller, String path);
}
