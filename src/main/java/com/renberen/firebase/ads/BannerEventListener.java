/*
 * Handles fallback banner events for BannerAds: a received banner is shown and the AdMob view
 * hidden, while a failure switches back to AdMob.
 */
package com.renberen.firebase.ads;

import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

class BannerEventListener implements BannerListener
{
    final BannerAds bannerAds;

    BannerEventListener(BannerAds bannerAds)
    {
        this.bannerAds = bannerAds;
    }


    @Override
    public void onFailedToReceiveAd(View view)
    {
        // The flag limits this switch back to AdMob to the first failure.
        if( !bannerAds.bannerFailed )
        {
            bannerAds.bannerFailed = true;

            bannerAds.loadAdView();
        }
    }

    @Override
    public void onReceiveAd(View view)
    {
        if( bannerAds.destroyed )
            return;

        if( bannerAds.showAds )
            bannerAds.banner.showBanner();

        if( bannerAds.adView != null )
            bannerAds.adView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view)
    {

    }
}
