/*
 * Custom view that draws colored balls moving along a path and, optionally, pulsing in size.
 * Construction reads XML attributes and creates the balls; the path and animators are built in
 * onSizeChanged once the view's dimensions are known, then started. Each animator update
 * invalidates the view so onDraw redraws every ball at the position and radius the animators set.
 */
package com.renberen.loadingballs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.renberen.loadingballs.paths.PathFactory;

import java.util.ArrayList;
import java.util.List;

public class BallView extends View {

    private List<Ball> balls;
    private float ballSize = 20;
    private int ballCount = 3;
    private int sizeCycleTime = 400;
    private int movementCycleTime = 1500;
    private int[] colors;
    /**
     * Unless set in XML, these default to half and double ballSize, e.g. 10 and 40 for a 20 px
     * ball.
     */
    private float maxBallSize;
    private float minBallSize;
    private String path;
    private boolean enableSizeAnimation = false;
    private com.renberen.loadingballs.animation.PathAnimator pathAnimator;
    private com.renberen.loadingballs.animation.SizeAnimator sizeAnimator;


    public BallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Default colors are set before reading attributes so readColors can replace them, and the
     * balls are created last because they need the final count, size and colors.
     */
    private void init(AttributeSet attrs) {
        initColors();
        readAttributes(attrs);
        createBalls();

    }

    private void initColors() {
        colors = new int[]{0xFFFFD91C, 0xFFFF4B4A, 0xFF3D8EFF};
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.LoadingBalls);
        // A count of zero or less leaves the view with no balls.
        ballCount = a.getInt(AttrIds.LoadingBalls_balls, ballCount);
        ballSize = a.getDimension(AttrIds.LoadingBalls_ball_size, ballSize);
        minBallSize = a.getDimension(AttrIds.LoadingBalls_min_ball_size, ballSize / 2);
        maxBallSize = a.getDimension(AttrIds.LoadingBalls_max_ball_size, ballSize * 2);
        sizeCycleTime = a.getInt(AttrIds.LoadingBalls_size_cycle_time, sizeCycleTime);
        movementCycleTime = a.getInt(AttrIds.LoadingBalls_movement_cycle_time, movementCycleTime);
        enableSizeAnimation = a.getBoolean(AttrIds.LoadingBalls_enable_size_animation, false);
        readColors(a);
        path = a.getString(AttrIds.LoadingBalls_path);
        if (path == null) {
            path = "infinite";
        }
        a.recycle();
    }

    private void readColors(TypedArray a) {
        // ball_colors must reference an integer array resource; 0 means none, keeping the three
        // defaults.
        int colorsResourceId = a.getResourceId(AttrIds.LoadingBalls_ball_colors, 0);
        if (colorsResourceId != 0) {
            this.colors = getResources().getIntArray(colorsResourceId);
        }
    }

    private void createBalls() {
        balls = new ArrayList<>();
        int colorIndex = 0;
        for (int i = 0; i < ballCount; i++) {
            // cycle through the colors when there are more balls than colors
            if ((colors.length - 1) < colorIndex) {
                colorIndex = 0;
            }
            // With 5 balls and 3 colors the indices run 0, 1, 2, 0, 1.
            balls.add(new Ball(ballSize, colors[colorIndex]));
            colorIndex++;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change, centered at the view's middle and given the full size plus
        // maxBallSize as an int.
        Path cyclePath = PathFactory.createPath(path,
                new Point(w / 2, h / 2), w, h, (int) maxBallSize);
        startPathAnimation(cyclePath);
        if (enableSizeAnimation) {
            startSizeAnimation(cyclePath);
        }
        start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each ball draws at its current center and radius.
        for (Ball ball : balls) {
            ball.draw(canvas);
        }
    }

    private void startPathAnimation(Path movementPath) {
        pathAnimator = new com.renberen.loadingballs.animation.PathAnimator(movementPath, movementCycleTime);
        pathAnimator.setUpdateListener(new InvalidateListener());
        pathAnimator.setBalls(balls);
    }

    private void startSizeAnimation(Path path) {
        sizeAnimator = new com.renberen.loadingballs.animation.SizeAnimator(path, sizeCycleTime, minBallSize, maxBallSize);
        sizeAnimator.setBalls(balls);
    }

    /**
     * Needs the animators built in onSizeChanged, so it only works after the first layout.
     */
    public void start() {
        pathAnimator.start();
        if (enableSizeAnimation) {
            sizeAnimator.start();
        }
    }

    /**
     * Redraws the view after each animator step.
     */
    private class InvalidateListener implements com.renberen.loadingballs.animation.AnimatorListeners.UpdateListener {
        @Override
        public void onUpdate() {
            invalidate();
        }
    }
}
