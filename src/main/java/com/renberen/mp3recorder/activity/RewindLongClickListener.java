/*
 * Long-press handler that forwards to the player's rewind and returns its result, so the player
 * decides whether the press is consumed.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

class RewindLongClickListener implements View.OnLongClickListener {
  final RecordingsPlayer_ViewBinding binding;
  final RecordingsPlayer player;

  RewindLongClickListener(RecordingsPlayer_ViewBinding recordingsPlayer_ViewBinding,
                          RecordingsPlayer recordingsPlayer) {
    binding = recordingsPlayer_ViewBinding;
    player = recordingsPlayer;
  }

  @Override
  public boolean onLongClick(View view) {
    return player.rewind();
  }
}
