/*
 * Debounced click listener that calls the player's next method; DebouncingOnClickListener ignores
 * repeat clicks arriving in quick succession, so one tap gives one skip.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {

    final RecordingsPlayer_ViewBinding binding;
    final RecordingsPlayer player;

    NextClickListener(RecordingsPlayer_ViewBinding binding, RecordingsPlayer player) {
        super();
        this.binding = binding;
        this.player = player;
    }

    @Override
    public void doClick(View v) {
        player.next();
    }
}
