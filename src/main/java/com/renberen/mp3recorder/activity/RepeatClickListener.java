/*
 * Debounced click handler that calls the player's repeat method; the stored binding reference is
 * never read in this class.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

class RepeatClickListener extends butterknife.internal.DebouncingOnClickListener {
  final RecordingsPlayer_ViewBinding binding;
  final RecordingsPlayer player;

  RepeatClickListener(RecordingsPlayer_ViewBinding recordingsPlayer_ViewBinding,
                      RecordingsPlayer recordingsPlayer) {
    binding = recordingsPlayer_ViewBinding;
    player = recordingsPlayer;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base class calls doClick only after filtering rapid repeated taps.
    player.repeat();
  }
}
