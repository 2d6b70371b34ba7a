/*
 * Starts RecordingsPlayer in shuffle mode with every item of the list's adapter once the
 * interstitial ad callback reports. It does this whatever boolean the callback passes.
 */
package com.renberen.mp3recorder.activity;

import android.content.Intent;

import com.renberen.firebase.ads.InterstitialAds;

class ShuffleStartListener implements InterstitialAds.AdCallback {
    final RecordingsList list;

    ShuffleStartListener(RecordingsList recordingsList) {
        this.list = recordingsList;
    }

    @Override
    public void onResult(boolean value) {
        Intent intent = new Intent(list, RecordingsPlayer.class);
        intent.putExtra("extra_shuffle", true);
        intent.putExtra("extra_recordings", list.adapter.getRecordItemsArray());
        list.startActivity(intent);
    }
}
