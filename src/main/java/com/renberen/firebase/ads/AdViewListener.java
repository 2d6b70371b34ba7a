/*
 * Relays AdMob banner events to the owning BannerAds: a closed ad triggers a fresh load, a loaded
 * ad is made visible and hides the fallback banner, and a failed load starts the fallback banner.
 */
package com.renberen.firebase.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdViewListener extends AdListener
{
    final BannerAds bannerAds;

    AdViewListener(BannerAds bannerAds)
    {
        this.bannerAds = bannerAds;
    }


    @Override
    public void onAdClosed()
    {
        // load again
        bannerAds.loadAdView();
    }

    @Override
    public void onAdLoaded()
    {
        if( bannerAds.destroyed )
            return;

        if( bannerAds.showAds )
            bannerAds.adView.setVisibility(View.VISIBLE);

        if( bannerAds.banner != null )
            bannerAds.banner.hideBanner();
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        bannerAds.loadBanner();
    }
}
