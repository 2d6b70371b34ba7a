/*
 * Debounced click handler that opens the player's volume popup; the debouncing keeps a quick
 * double tap from requesting the popup twice.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VolumePopupClickListener extends DebouncingOnClickListener {
  final RecordingsPlayer_ViewBinding binding;
  final RecordingsPlayer player;

  VolumePopupClickListener(RecordingsPlayer_ViewBinding recordingsPlayer_ViewBinding,
                           RecordingsPlayer recordingsPlayer) {
    binding = recordingsPlayer_ViewBinding;
    player = recordingsPlayer;
  }

  @Override
  public void doClick(View view) {
    player.showVolumePopup();
  }
}
