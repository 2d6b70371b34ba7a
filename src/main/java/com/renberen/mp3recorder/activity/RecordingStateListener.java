/*
 * Reacts to the purchase check. When the upgrade is unlocked it hides banner ads and passes true
 * to updateRemoveAdsVisibility. Otherwise it shows ads, requests an interstitial load if none is
 * ready, and passes false.
 */
package com.renberen.mp3recorder.activity;

import app.billing.ProPurchaseHelper;

class RecordingStateListener implements ProPurchaseHelper.ProListener {
    final VoiceRecorder recorder;

    RecordingStateListener(VoiceRecorder voiceRecorder) {
        recorder = voiceRecorder;
    }

    @Override
    public void onProUnlocked() {

        recorder.setShowAds(false);
        recorder.updateRemoveAdsVisibility(true);
    }

    @Override
    public void onProNotUnlocked() {

        recorder.setShowAds(true);
        recorder.showInterstitialIfLoaded();
        recorder.updateRemoveAdsVisibility(false);
    }
}
