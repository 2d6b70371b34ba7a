package com.renberen.mp3recorder.activity;

import com.renberen.firebase.ads.InterstitialAds;

/**
 * Same as AdPlayCallback, but reads the recordings list and path from the menu listener.
 */
class AdPlayMenuCallback implements InterstitialAds.AdCallback {

    final RecordingMenuClickListener owner;

    AdPlayMenuCallback(RecordingMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean proceed) {
        owner.recordingsList.playRecording(owner.path);
    }
}
