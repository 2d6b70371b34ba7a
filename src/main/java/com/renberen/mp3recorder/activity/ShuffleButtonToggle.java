/*
 * Links the shuffle button to list scrolling. The scroll listener's onHide shows the button and
 * its onShow hides it.
 */
package com.renberen.mp3recorder.activity;

import com.renberen.mp3recorder.callbacks.HideOnScrollListener;

class ShuffleButtonToggle extends HideOnScrollListener {
    final RecordingsList list;

    ShuffleButtonToggle(RecordingsList recordingsList) {
        this.list = recordingsList;
    }

    @Override
    public void onHide() {
        this.list.mShuffleButton.show();
    }

    @Override
    public void onShow() {
        this.list.mShuffleButton.hide();
    }
}
