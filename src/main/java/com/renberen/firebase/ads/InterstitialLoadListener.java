/*
 * Handles AdMob interstitial events: closing reports true to the stored callback and reloads
 * AdMob; a load failure loads StartApp instead.
 */
package com.renberen.firebase.ads;

import com.google.android.gms.ads.AdListener;

class InterstitialLoadListener extends AdListener
{
    final InterstitialAds manager;

    InterstitialLoadListener(InterstitialAds manager)
    {
        this.manager = manager;
    }

    @Override
    public void onAdClosed()
    {
        // return to app work
        if( manager.callback != null )
            manager.callback.onResult(true);

        // prepare for next show
        manager.loadAdMob();
        // Stamped on close, so the frequency gap is measured from when the user returns.
        manager.lastShownTime = System.currentTimeMillis();
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        // fallback to startApp
        manager.loadStartApp();
    }
}
