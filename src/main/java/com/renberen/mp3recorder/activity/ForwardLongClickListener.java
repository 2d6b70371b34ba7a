/*
 * Long-press listener that calls the player's forward method and returns its result, which tells
 * Android whether the long click was consumed.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

class ForwardLongClickListener implements View.OnLongClickListener {

    final RecordingsPlayer_ViewBinding binding;
    final RecordingsPlayer player;

    ForwardLongClickListener(RecordingsPlayer_ViewBinding binding, RecordingsPlayer player) {
        this.binding = binding;
        this.player = player;
    }

    @Override
    public boolean onLongClick(View v) {
        return player.forward();
    }
}
