/*
 * Debounced click listener that calls the player's previous method; DebouncingOnClickListener
 * ignores repeat clicks arriving in quick succession, so one tap gives one step back.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviousClickListener extends DebouncingOnClickListener {

    final RecordingsPlayer_ViewBinding binding;
    final RecordingsPlayer player;

    PreviousClickListener(RecordingsPlayer_ViewBinding binding, RecordingsPlayer player) {
        super();
        this.binding = binding;
        this.player = player;
    }

    @Override
    public void doClick(View v) {
        player.previous();
    }
}
