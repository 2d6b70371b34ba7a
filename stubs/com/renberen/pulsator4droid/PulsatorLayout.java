/*
 * Stand-in for the maker's com.renberen.pulsator4droid.PulsatorLayout (a layout that pulses
 * circles behind its children), which is not served. Only the members the app calls: the XML
 * constructor, start() and stop(); the pulse is one expanding, fading circle.
 */
package com.renberen.pulsator4droid;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PulsatorLayout extends RelativeLayout {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private ValueAnimator animator;
  private float fraction;

  public PulsatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    paint.setColor(0xFF0099CC);
  }

  /** Starts the pulse animation. */
  public synchronized void start() {
    if (animator != null) return;
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(1500);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener(animation -> {
      fraction = (float) animation.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  /** Stops the pulse animation. */
  public synchronized void stop() {
    if (animator == null) return;
    animator.cancel();
    animator = null;
    fraction = 0f;
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    if (animator != null) {
      float radius = Math.min(getWidth(), getHeight()) / 2f;
      paint.setAlpha((int) (255 * (1f - fraction)));
      canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * fraction, paint);
    }
    super.onDraw(canvas);
  }

  @Override protected void onDetachedFromWindow() {
    stop();
    super.onDetachedFromWindow();
  }
}
