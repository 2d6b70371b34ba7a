/*
 * Lists the attribute ids that BallView reads from its XML attributes, with constants giving each
 * attribute's position in that array.
 */
package com.renberen.loadingballs;

public final class AttrIds
{
    // attributes

    public final static int[] LoadingBalls = new int[]{
            R.attr.ball_colors,
            R.attr.ball_size,
            R.attr.balls,
            R.attr.enable_size_animation,
            R.attr.max_ball_size,
            R.attr.min_ball_size,
            R.attr.movement_cycle_time,
            R.attr.path,
            R.attr.size_cycle_time
    };

    /**
     * Each index must match the attribute's position in LoadingBalls above; reordering one without
     * the other makes TypedArray lookups read the wrong attribute.
     */
    public final static int LoadingBalls_ball_colors = 0;
    public final static int LoadingBalls_ball_size = 1;
    public final static int LoadingBalls_balls = 2;
    public final static int LoadingBalls_enable_size_animation = 3;
    public final static int LoadingBalls_max_ball_size = 4;
    public final static int LoadingBalls_min_ball_size = 5;
    public final static int LoadingBalls_movement_cycle_time = 6;
    public final static int LoadingBalls_path = 7;
    public final static int LoadingBalls_size_cycle_time = 8;
}
