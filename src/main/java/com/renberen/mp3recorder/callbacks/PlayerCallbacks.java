package com.renberen.mp3recorder.callbacks;

/**
 * Playback and recording lifecycle events for a player.
 */
public interface PlayerCallbacks {
    void onStart2();

    void onStop();

    void onPause2();

    void onResume2();

    void onRecordStart();

    void onRecordStop();

    void onPlayingChanged(boolean started);
}
