/*
 * Builds an alert dialog holding a grid of color items and collects options through chainable
 * setters. The options reach the adapter only when show is called. The constructor inflates the
 * layout and starts the adapter on the default color array with five columns. It also attaches
 * PickerOkListener, so the OK button reports the adapter's selection to the listener. Settings
 * left at their sentinel values leave the adapter's own state untouched.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class ColorPickerDialog {

    ColorPickerAdapter adapter;
    private GridLayoutManager layoutManager;
    private TextView titleView;
    private RecyclerView colorPalette;
    private AlertDialog dialog;
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * -1 means no shape was requested, so show leaves the adapter's shape alone.
     */
    private int shape = -1;
    private int[] colors;
    /**
     * Left at 0, show keeps the five columns set in the constructor.
     */
    private int spanCount;
    private Context context;
    private int borderColor = Color.BLACK;
    /**
     * Boxed so that null can mean no initial color was requested.
     */
    private Integer selectedColor;
    OnColorSelectedListener listener;

    public ColorPickerDialog(Context context) {
        this.context = context;

        // Inflated without a parent because the dialog hosts the view through setView.
        View view = LayoutInflater.from(context).inflate(LayoutResources.dialog_color_picker, null, false);
        titleView = view.findViewById(IdResources.title);
        colorPalette = view.findViewById(IdResources.color_palette);
        
        adapter = new ColorPickerAdapter(this.context.getResources()
                .getIntArray(ArrayResources.default_colors));
        colorPalette.setAdapter(adapter);
        layoutManager = new GridLayoutManager(this.context, 5);
        colorPalette.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter content changes do not alter its own size.
        colorPalette.setHasFixedSize(true);
        
        // Cancel has no listener, so it only closes the dialog and the color listener is not
        // called.
        dialog = new AlertDialog.Builder(context).setView(view)
                .setNegativeButton(StringResources.cancel, null)
                .setPositiveButton(StringResources.ok, new PickerOkListener(this))
                .create();
    }

    public ColorPickerDialog setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ColorPickerDialog setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public ColorPickerDialog setColorsResource(int colorsRes) {
        // Reads the integer array now, but the adapter receives it only at show.
        setColors(context.getResources().getIntArray(colorsRes));
        return this;
    }

    public ColorPickerDialog setTitle(CharSequence title) {
        // A null or empty title leaves the title view as the layout set it. It also does not hide
        // a title shown by an earlier call.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Set border color of the color items. Defaults to black.
     *
     * @param borderColor border color
     */
    public ColorPickerDialog setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    /**
     * Set color to be initially selected.
     */
    public ColorPickerDialog setSelectedColor(Integer selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public ColorPickerDialog setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public void show() {
        // A null or empty array keeps whatever colors the adapter already holds, which at first is
        // the default array.
        if (colors != null && colors.length > 0) {
            adapter.setColors(colors);
        }
        if (spanCount != 0) {
            layoutManager.setSpanCount(spanCount);
        }
        if (selectedPosition != RecyclerView.NO_POSITION) {
            adapter.setSelectedPosition(selectedPosition);
        }
        // This runs after the position step, so a matching color overrides it. If the color is
        // absent, the earlier selection stays.
        if (selectedColor != null) {
            adapter.selectColor(selectedColor);
        }
        // Shape and border color are read when view holders are created, so items already built by
        // an earlier show keep their old values.
        if (shape != -1) {
            adapter.setShape(shape);
        }
        adapter.setBorderColor(borderColor);
        dialog.show();
    }

    /**
     * Called when OK is pressed. It receives the dialog together with the adapter's selected color
     * and selected position at that moment.
     */
    public interface OnColorSelectedListener {

        void onColorSelected(ColorPickerDialog dialog, int color, int position);
    }
    
}
