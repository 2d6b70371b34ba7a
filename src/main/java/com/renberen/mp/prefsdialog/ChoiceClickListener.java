package com.renberen.mp.prefsdialog;

import android.content.DialogInterface;

/**
 * Single-choice handler. The index of the tapped row selects from items, which are the values
 * rather than the labels.
 */
class ChoiceClickListener implements DialogInterface.OnClickListener {
    final MaterialDialogs dialogs;
    final CharSequence[] items;
    final DialogManager.ResultCallback callback;

    ChoiceClickListener(MaterialDialogs dialogs, CharSequence[] items, DialogManager.ResultCallback callback) {
        this.dialogs = dialogs;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The values array must have at least as many entries as the labels shown, or this
        // indexing throws.
        String item = items[which].toString();
        callback.onResult(item);
        dialog.dismiss();
    }
}
