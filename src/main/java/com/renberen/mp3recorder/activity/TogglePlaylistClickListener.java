/*
 * Debounced click handler that calls the player's togglePlayingList method, so rapid repeated taps
 * collapse into one toggle instead of flipping the list back and forth.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TogglePlaylistClickListener extends DebouncingOnClickListener {
  final RecordingsPlayer_ViewBinding binding;
  final RecordingsPlayer player;

  TogglePlaylistClickListener(RecordingsPlayer_ViewBinding recordingsPlayer_ViewBinding,
                              RecordingsPlayer recordingsPlayer) {
    binding = recordingsPlayer_ViewBinding;
    player = recordingsPlayer;
  }

  @Override
  public void doClick(View view) {
    player.togglePlayingList();
  }
}
