/*
 * Copies each checkbox tap into a shared boolean array so that the dismiss listener can later read
 * the final selection.
 */
package com.renberen.mp.prefsdialog;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    final MaterialDialogs dialogs;
    final boolean[] checked;

    MultiChoiceListener(MaterialDialogs dialogs, boolean[] checked) {
        this.dialogs = dialogs;
        this.checked = checked;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which must be less than checked.length.
        checked[which] = isChecked;
    }
}
