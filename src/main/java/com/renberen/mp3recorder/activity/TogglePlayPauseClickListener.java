/*
 * Debounced click listener that calls the player's togglePlayPause; DebouncingOnClickListener
 * ignores repeat clicks arriving in quick succession, so one tap toggles once.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TogglePlayPauseClickListener extends DebouncingOnClickListener {

    final RecordingsPlayer_ViewBinding binding;
    final RecordingsPlayer player;

    TogglePlayPauseClickListener(RecordingsPlayer_ViewBinding binding, RecordingsPlayer player) {
        super();
        this.binding = binding;
        this.player = player;
    }

    @Override
    public void doClick(View v) {
        player.togglePlayPause();
    }
}
