package com.renberen.mp3recorder.activity;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.provider.WtfFileProvider;

/**
 * Menu of the player screen; true means the item was handled.
 */
class PlayerMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    final RecordingsPlayer player;
    final String path;

    PlayerMenuClickListener(RecordingsPlayer player, String path) {
        this.player = player;
        this.path = path;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                WtfFileProvider.shareFile(player, path);
                return true;
            case R.id.action_play:
                // If the player service is not bound yet, play does nothing but still counts as
                // handled. load prepares the track and playback starts once it is prepared.
                if (player.playerService != null) {
                    player.playerService.load(path);
                }
                return true;
            default:
                return false;
        }
    }
}
