/*
 * Forwards an OK press to the dialog's color listener along with the adapter's current selection.
 * With no listener set, the press only closes the dialog.
 */
package colorpicker;

import android.content.DialogInterface;

class PickerOkListener implements DialogInterface.OnClickListener {

    final ColorPickerDialog picker;

    PickerOkListener(ColorPickerDialog colorPicker) {
        picker = colorPicker;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (picker.listener != null) {
            picker.listener.onColorSelected(picker,
                    picker.adapter.getSelectedColor(), picker.adapter.getSelectedPosition());
        }
    }
}
