/*
 * Moves the adapter's selection to the tapped grid item and redraws the old and new items so the
 * check icon follows the tap.
 */
package colorpicker;

import android.view.View;

class ColorItemClickListener implements View.OnClickListener {

    final ColorPickerAdapter adapter;
    final int position;
    
    ColorItemClickListener(ColorPickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int lastSelectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // The old position is refreshed first so its check icon disappears. If the same item is
        // tapped again, both positions are equal and it is redrawn twice.
        adapter.notifyItemChanged(lastSelectedPosition);
        adapter.notifyItemChanged(position);
    }
}
