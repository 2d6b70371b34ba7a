package com.renberen.mp.prefsdialog;

import android.content.DialogInterface;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports the selection once, when the multi-choice dialog closes by any path.
 */
class MultiChoiceDismissListener implements DialogInterface.OnDismissListener {

    final MaterialDialogs dialogs;
    final CharSequence[] values;
    final boolean[] checked;
    final DialogManager.ResultCallback callback;

    MultiChoiceDismissListener(MaterialDialogs dialogs, CharSequence[] values, boolean[] checked,
                               DialogManager.ResultCallback callback) {
        this.dialogs = dialogs;
        this.values = values;
        this.checked = checked;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A HashSet keeps no order, and equal values collapse into one entry.
        Set<String> set = new HashSet<>();
        // Walks values, so checked must be at least as long as values. An empty selection still
        // yields an empty set, never null.
        for (int i = 0; i < values.length; i++) {
            if (checked[i])
                set.add(values[i].toString());
        }
        callback.onResult(set);
    }
}
