/*
 * Shows an AdMob banner inside a vertical, horizontally centered layout and falls back to a
 * second-network Banner when AdMob fails to load. AdViewListener and BannerEventListener share its
 * package-private flags and views to swap between the two. Loading begins in the constructor and
 * in setShowAds only when the pro version isn't purchased and the ads config is enabled.
 */
package com.renberen.firebase.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import app.promo.AppPromoHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

public class BannerAds extends LinearLayout
{


    private String admobUnit = "YOUR_ADMOB_BANNER_UNIT_ID";

    /**
     * Read by both listeners; when false, loads are skipped and arriving ads stay hidden.
     */
    boolean showAds;
    AdView adView;
    Banner banner;
    /**
     * Set by BannerEventListener on the first banner failure so it retries AdMob only once.
     */
    boolean bannerFailed;
    boolean destroyed;


    public BannerAds(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        showAds = true;

        // set layout parameters

        setOrientation( LinearLayout.VERTICAL );
        setGravity( Gravity.CENTER_HORIZONTAL );


        // load ads as soon as it is created
        if( !AppPromoHelper.isProVersionPurchased(context)
                && AppPromoHelper.getAdsConfig(context).isEnabled() )
        {
            loadAdView();
        }
    }

    public void setShowAds(boolean showAds)
    {
        this.showAds = showAds;

        if( adView != null )
            adView.setVisibility(showAds ? VISIBLE : GONE);

        if( banner != null )
        {
            if( showAds )
                banner.showBanner();
            else
                banner.hideBanner();
        }

        if( !AppPromoHelper.isProVersionPurchased(getContext())
                &&AppPromoHelper.getAdsConfig(getContext()).isEnabled() )
        {
            loadAdView();
        }
    }


    void loadAdView()
    {
        if( !showAds || destroyed )
            return;

        if( adView == null )
        {
            adView = new AdView(getContext());
            adView.setAdUnitId(admobUnit);
            adView.setAdSize(AdSize.BANNER);
            addView(adView);

            adView.setAdListener(new AdViewListener(this));
        }

        // Hidden during each load; AdViewListener.onAdLoaded shows it again.
        adView.setVisibility(GONE);

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

    }


    void loadBanner()
    {
        // The banner is created at most once; later AdMob failures leave the existing banner as it
        // is.
        if( !showAds || destroyed || banner != null )
            return;

        banner = new Banner(getContext(), new BannerEventListener(this));
        banner.hideBanner();

        addView(banner);

    }

    public  void pause()
    {
        if( adView != null )
            adView.pause();
    }

    public  void resume()
    {
        if( adView != null )
            adView.resume();
    }

    public  void destroy()
    {
        // Checked by the loaders and both listeners, so no ad appears or reloads after this.
        destroyed = true;

        if( adView != null )
            adView.destroy();
    }
}
