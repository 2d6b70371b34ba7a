/*
 * Reacts to a StartApp interstitial being hidden by reporting false to the stored callback,
 * loading the next StartApp ad and stamping lastShownTime; the other display events are ignored.
 */
package com.renberen.firebase.ads;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener
{
    final InterstitialAds manager;

    StartAppDisplayListener(InterstitialAds manager)
    {
        this.manager = manager;
    }

    @Override
    public void adHidden(Ad ad)
    {
        // False here, unlike the AdMob close path, which reports true.
        if( manager.callback != null )
            manager.callback.onResult(false);

        // prepare for next show
        manager.loadStartApp();
        manager.lastShownTime = System.currentTimeMillis();
    }

    @Override
    public void adDisplayed(Ad ad)
    {

    }

    @Override
    public void adClicked(Ad ad)
    {

    }

    @Override
    public void adNotDisplayed(Ad ad)
    {

    }
}
