/*
 * Shows an array of colors as grid items and puts a check icon on the item whose index equals
 * selectedPosition. Taps go through ColorItemClickListener, which writes selectedPosition and asks
 * for the affected items to be rebound. Shape and border color are read only when a view holder is
 * created, so they must be set before the grid builds its items. setColors and setSelectedPosition
 * do not notify the view themselves.
 */
package colorpicker;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renberen.widget.ColorView;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    /**
     * This defaults to 0, so the first color counts as selected until a position is set. A value
     * of RecyclerView.NO_POSITION means no selection.
     */
    int selectedPosition;
    /**
     * Only the value 1 changes the item shape. Any other value leaves the ColorView's own default.
     */
    private int shape;
    private int borderColor = Color.BLACK;
    private int[] colors;

    public ColorPickerAdapter(int[] colors) {
        this.colors = colors;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Scans linearly for the first index holding an equal color, so with duplicates the earliest
     * one wins. If nothing matches, the previous selection stays unchanged.
     */
    public void selectColor(int color) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getColor(i) == color) {
                setSelectedPosition(i);
                return;
            }
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.adapter_color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        int color = getColor(position);
        holder.colorView.setColor(color);
        // Every bind recomputes visibility, which lets the previously selected item lose its icon
        // when it is rebound.
        holder.checkIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // A fresh listener per bind captures this item's current position.
        holder.itemView.setOnClickListener(new ColorItemClickListener(this, position));
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
    }

    public int getSelectedColor() {
        // With no selection this returns 0 instead of reading the array.
        return selectedPosition == RecyclerView.NO_POSITION ? 0 : getColor(selectedPosition);
    }

    /**
     * No bounds check: a position outside the array throws ArrayIndexOutOfBoundsException.
     */
    public int getColor(int position) {
        return colors[position];
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * Looks up its two child views once and copies the adapter's current border color and shape
     * into the ColorView. Later changes to those adapter fields do not reach holders that already
     * exist.
     */
    class ColorViewHolder extends RecyclerView.ViewHolder {

        private ColorView colorView;
        private ImageView checkIcon;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(IdResources.color_view);
            checkIcon = itemView.findViewById(IdResources.check_icon);
            colorView.setBorderColor(borderColor);
            if (shape == 1) {
                colorView.setShape(1);
            }
        }
    }
}
