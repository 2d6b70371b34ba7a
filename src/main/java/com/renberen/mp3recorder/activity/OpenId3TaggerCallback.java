/*
 * Ad callback that opens the Id3Tagger screen whenever the ad helper reports a result, ignoring
 * isSuccess, so a failed ad still leads to the screen.
 */
package com.renberen.mp3recorder.activity;

import android.content.Intent;

import com.renberen.firebase.ads.InterstitialAds;

class OpenId3TaggerCallback implements InterstitialAds.AdCallback {
    final VoiceRecorder recorder;

    OpenId3TaggerCallback(VoiceRecorder voiceRecorder) {
        recorder = voiceRecorder;
    }

    @Override
    public void onResult(boolean isSuccess) {
        recorder.startActivity(new Intent(recorder, Id3Tagger.class));
    }
}
