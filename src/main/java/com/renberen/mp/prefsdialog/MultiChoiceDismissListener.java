package com.renberen.mp.prefsdialog;

import android.content.DialogInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports the selection once, when the multi-choice dialog closes by any path.
 */
class MultiChoiceDismissListener implements DialogInterface.OnDismissListener {

    final MaterialDialogs dialogs;
    final CharSequence[] items;
    final boolean[] checked;
    final DialogManager.ResultCallback callback;

    MultiChoiceDismissListener(MaterialDialogs dialogs, CharSequence[] items, boolean[] checked,
                               DialogManager.ResultCallback callback) {
        this.dialogs = dialogs;
        this.items = items;
        this.checked = checked;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A HashSet keeps no order, and equal values collapse into one entry.
        Set<String> set = new HashSet<>();
        // Walks items, so checked must be at least as long as items. An empty selection still
        // yields an empty set, never null.
        for (int i = 0; i < items.length; i++) {
            if (checked[i])
                set.add(items[i].toString());
        }
        callback.onResult(set);
    }
}
