/*
 * Stand-in for the StartApp SDK's interstitial StartAppAd (the SDK is not served here): it loads
 * no ad, so it is never ready, showAd shows nothing and answers false, and no listener is called.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public boolean loadAd(AdEventListener listener) {
        return false;
    }

    public boolean showAd(AdDisplayListener listener) {
        return false;
    }

    public boolean isReady() {
        return false;
    }
}
