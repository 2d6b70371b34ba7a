/*
 * Stand-in for Google Mobile Ads' AdListener (the SDK is not served here), with the callbacks
 * the callers override. The stand-in ads never call them, as they load no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
