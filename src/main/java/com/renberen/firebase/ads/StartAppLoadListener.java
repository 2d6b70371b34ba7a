/*
 * Reacts to StartApp interstitial load results; a success needs no action because the ad is
 * checked when shown.
 */
package com.renberen.firebase.ads;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppLoadListener implements AdEventListener
{
    final InterstitialAds manager;

    StartAppLoadListener(InterstitialAds manager)
    {
        this.manager = manager;
    }

    @Override
    public void onReceiveAd(Ad ad)
    {

    }

    @Override
    public void onFailedToReceiveAd(Ad ad)
    {
        // Only the first failure retries AdMob, which bounds the AdMob and StartApp fallback
        // chain.
        if( !manager.startAppFailed )
        {
            manager.startAppFailed = true;

            // fall back to admob
            manager.loadAdMob();

        }
    }
}
