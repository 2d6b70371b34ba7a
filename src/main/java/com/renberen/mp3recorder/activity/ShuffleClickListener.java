/*
 * Debounced click handler that calls the player's shuffle method; the stored binding reference is
 * not read anywhere in this class.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShuffleClickListener extends DebouncingOnClickListener {
  final RecordingsPlayer_ViewBinding binding;
  final RecordingsPlayer player;

  ShuffleClickListener(RecordingsPlayer_ViewBinding recordingsPlayer_ViewBinding,
                       RecordingsPlayer recordingsPlayer) {
    binding = recordingsPlayer_ViewBinding;
    player = recordingsPlayer;
  }

  @Override
  public void doClick(View view) {
    player.shuffle();
  }
}
