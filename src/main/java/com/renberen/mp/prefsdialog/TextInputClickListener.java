/*
 * Handles the confirm button of the edit-text dialog: it sends the entered text to the callback,
 * then closes the dialog.
 */
package com.renberen.mp.prefsdialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class TextInputClickListener implements View.OnClickListener {
    final MaterialDialogs dialogs;
    final DialogManager.ResultCallback callback;
    final EditText input;
    final Dialog dialog;

    TextInputClickListener(MaterialDialogs dialogs, DialogManager.ResultCallback callback,
                           EditText input, Dialog dialog) {
        this.dialogs = dialogs;
        this.callback = callback;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Leading and trailing whitespace is removed, so "  abc " gives "abc" and blank input
        // gives an empty string.
        callback.onResult(input.getText().toString().trim());
        dialog.dismiss();
    }
}
