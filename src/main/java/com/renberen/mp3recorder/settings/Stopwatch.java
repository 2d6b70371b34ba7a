package com.renberen.mp3recorder.settings;

import app.util.AppUtils;

/**
 * Wall-clock stopwatch with pause and resume, based on System.currentTimeMillis.
 */
public class Stopwatch {

    private long startTime = 0;
    private boolean running = false;
    private long pausedElapsed = 0;

    /**
     * Frozen at the value saved by pause or stop while not running, and 0 before start.
     */
    public long getElapsed() {
        return running ? System.currentTimeMillis() - startTime : pausedElapsed;
    }

    public void pause() {
        running = false;
        // Elapsed time is saved at pause so resume can move startTime forward; paused at 5000 ms
        // and resumed 3000 ms later, startTime is set to now minus 5000.
        pausedElapsed = System.currentTimeMillis() - startTime;
    }

    public void resume() {
        running = true;
        startTime = System.currentTimeMillis() - pausedElapsed;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        running = true;
    }

    public void stop() {
        // Keeps the elapsed time, which a stop while paused leaves unchanged.
        pausedElapsed = getElapsed();
        running = false;
    }

    @Override
    public String toString() {
        return AppUtils.formatDuration(getElapsed());
    }
}
