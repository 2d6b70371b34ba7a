package com.renberen.mp3recorder.callbacks;

/**
 * Playback events that PlayerService reports to its bound player screen.
 */
public interface PlayerCallbacks {
    void onShuffleChanged();

    void onPlayerError();

    void onPlaybackCompleted();

    void onPlaybackPaused();

    void onRepeatModeChanged();

    void onProgressUpdated();

    void onPlayingChanged(boolean started);
}
