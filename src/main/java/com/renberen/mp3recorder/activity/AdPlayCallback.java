package com.renberen.mp3recorder.activity;

import com.renberen.firebase.ads.InterstitialAds;

/**
 * Plays the file once the ad finishes, whether or not proceed is true.
 */
class AdPlayCallback implements InterstitialAds.AdCallback {

    final RecordingsList recordingsList;
    final String fileName;

    AdPlayCallback(RecordingsList recordingsList,String fileName) {
        this.recordingsList = recordingsList;
        this.fileName  = fileName;
    }

    @Override
    public void onResult(boolean proceed) {
        recordingsList.playRecording(fileName);
    }
}
