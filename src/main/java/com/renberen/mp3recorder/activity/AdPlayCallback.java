package com.renberen.mp3recorder.activity;

import com.renberen.firebase.ads.AdManager;

/**
 * Plays the file once the ad finishes, whether or not proceed is true.
 */
class AdPlayCallback implements AdManager.Callback {

    final RecordingsList recordingsList;
    final String fileName;

    AdPlayCallback(RecordingsList recordingsList,String fileName) {
        this.recordingsList = recordingsList;
        this.fileName  = fileName;
    }

    @Override
    public void onFinished(boolean proceed) {
        recordingsList.playRecording(fileName);
    }
}
