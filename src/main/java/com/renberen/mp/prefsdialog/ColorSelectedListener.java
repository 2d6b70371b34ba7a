/*
 * Passes the color chosen in a ColorPickerDialog to a result callback and ignores the dialog and
 * position arguments.
 */
package com.renberen.mp.prefsdialog;

import colorpicker.ColorPickerDialog;

/**
 * Forwards the picked color.
 */
class ColorSelectedListener implements ColorPickerDialog.OnColorSelectedListener {

    final MaterialDialogs dialogs;
    final DialogManager.ResultCallback callback;

    ColorSelectedListener(MaterialDialogs dialogs, DialogManager.ResultCallback callback) {
        this.dialogs = dialogs;
        this.callback = callback;
    }

    @Override
    public void onColorSelected(ColorPickerDialog dialog, int color, int position) {
        // The dialog is not dismissed here; the callback gets only the color.
        callback.onResult(color);
    }
}
