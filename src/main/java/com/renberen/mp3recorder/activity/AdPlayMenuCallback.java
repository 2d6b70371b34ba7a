package com.renberen.mp3recorder.activity;

import com.renberen.firebase.ads.AdManager;

/**
 * Same as AdPlayCallback, but reads the recordings list and file name from the menu listener.
 */
class AdPlayMenuCallback implements AdManager.Callback {

    final RecordingMenuClickListener owner;

    AdPlayMenuCallback(RecordingMenuClickListener ref) {
        owner = ref;
    }

    @Override
    public void onFinished(boolean proceed) {
        owner.recordingsList.playRecording(owner.fileName);
    }
}
