/*
 * Draws one filled, anti-aliased circle whose radius and center callers update between draws.
 */
package com.renberen.loadingballs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class Ball {

    private float radius;
    private  int color;
    private Point center;
    private Paint paint;

    /**
     * The color is fixed once the paint is built; the center starts at (0, 0) until setCenter is
     * called.
     */
    public Ball(float radius, int color) {
        this.color = color;
        this.radius = radius;
        initialize();
    }

    private void initialize() {
        initPaint();
        initCenter();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    private void initCenter() {
        center = new Point();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setCenter(int x, int y) {
        center.set(x, y);
    }

    /**
     * Uses whatever radius and center were last set.
     */
    public void draw(Canvas canvas) {
        canvas.drawCircle(center.x, center.y, radius, paint);
    }
}
