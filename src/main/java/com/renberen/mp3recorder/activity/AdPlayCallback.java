/*
 * Interstitial ad callback that plays the stored path through the recordings list once the ad flow
 * reports back, whatever the proceed flag says.
 */
package com.renberen.mp3recorder.activity;

import com.renberen.firebase.ads.InterstitialAds;

class AdPlayCallback implements InterstitialAds.AdCallback {

    final RecordingsList recordingsList;
    final String path;

    AdPlayCallback(RecordingsList recordingsList,String path) {
        this.recordingsList = recordingsList;
        this.path  = path;
    }

    @Override
    public void onResult(boolean proceed) {
        recordingsList.playRecording(path);
    }
}
