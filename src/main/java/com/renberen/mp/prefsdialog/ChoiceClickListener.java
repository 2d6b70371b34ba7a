package com.renberen.mp.prefsdialog;

import android.content.DialogInterface;

/**
 * Single-choice handler. The index of the tapped row selects from values, not from the
 * labels.
 */
class ChoiceClickListener implements DialogInterface.OnClickListener {
    final MaterialDialogs dialogs;
    final CharSequence[] values;
    final DialogManager.ResultCallback callback;

    ChoiceClickListener(MaterialDialogs dialogs, CharSequence[] values, DialogManager.ResultCallback callback) {
        this.dialogs = dialogs;
        this.values = values;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The values array must have at least as many entries as the labels shown, or this
        // indexing throws.
        String item = values[which].toString();
        callback.onResult(item);
        dialog.dismiss();
    }
}
