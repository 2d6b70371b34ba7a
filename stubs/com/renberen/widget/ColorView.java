/*
 * Stand-in for com.renberen.widget.ColorView of the maker's widget library (not served here): a
 * colour swatch drawn as a square or (shape 1) a circle with a thin border. Only the members the
 * colour picker's adapter calls.
 */
package com.renberen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorView extends View {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shape;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2f);
    }

    public void setColor(int color) {
        fill.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }

    public void setShape(int shape) {
        this.shape = shape;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (shape == 1) {
            float r = Math.min(w, h) / 2f - 1f;
            canvas.drawCircle(w / 2f, h / 2f, r, fill);
            canvas.drawCircle(w / 2f, h / 2f, r, border);
        } else {
            canvas.drawRect(1f, 1f, w - 1f, h - 1f, fill);
            canvas.drawRect(1f, 1f, w - 1f, h - 1f, border);
        }
    }
}
