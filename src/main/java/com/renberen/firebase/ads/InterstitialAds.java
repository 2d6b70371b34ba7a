/*
 * Loads and shows full-screen ads, preferring AdMob and falling back to StartApp. AdMob loading
 * starts in the constructor; if it fails, InterstitialLoadListener loads StartApp, and a first
 * StartApp failure retries AdMob. showAd stores the caller's callback, which the display listeners
 * invoke when the ad closes, and they record lastShownTime to enforce a minimum gap between shows.
 */
package com.renberen.firebase.ads;

import android.content.Context;
import android.support.annotation.NonNull;

import app.promo.AppPromoHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * @class How to Integrate
 *     1. Create an instance of
 *          InterstitialAds.
 *
 *      2. Call show() when an Interstitial is needed.
 *      It will call callback when returns to app.
 */


public class InterstitialAds
{
    private Context context;

    private InterstitialAd adMobAd;
    private StartAppAd startAppAd;

    private String admobUnit = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    boolean              startAppFailed;
    /**
     * Epoch millis of the last closed ad; starts at 0, so the first show passes the frequency
     * check.
     */
    long                 lastShownTime;
    AdCallback           callback;



    /**
     * afterLoad is true after an AdMob ad closes and false when nothing was shown or a StartApp ad
     * was hidden.
     */
    public   interface   AdCallback
    {
        void onResult(boolean afterLoad);
    }

    public InterstitialAds(@NonNull Context context)
    {
        this.context = context;

        loadIfAllowed();
    }



    private boolean showAdMob()
    {
        if( adMobAd != null && adMobAd.isLoaded() )
        {
            adMobAd.show();
            return true;
        }

        return false;
    }

    private boolean showStartApp()
    {
        if( startAppAd != null
                && startAppAd.showAd(new StartAppDisplayListener(this)) )
        {
            return true;
        }

        return false;
    }


    //----------------------------------------------------------------
    //  load ad
    //----------------------------------------------------------------

    final void loadAdMob()
    {
        // create ad object only once
        if( adMobAd == null )
        {
            adMobAd = new InterstitialAd(context);
            adMobAd.setAdUnitId(admobUnit);
            adMobAd.setAdListener(new InterstitialLoadListener(this));
        }

        // request loading
        AdRequest request = new AdRequest.Builder().build();
        adMobAd.loadAd(request);
    }

    final void loadStartApp()
    {
        if(startAppAd == null )
            startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new StartAppLoadListener(this));
    }

    /**
     * Only AdMob is requested here; StartApp is loaded only after an AdMob load failure.
     */
    public void loadIfAllowed()
    {
        if( !AppPromoHelper.isProVersionPurchased(context) &&
                AppPromoHelper.getAdsConfig(context).isEnabled() )
        {
            // prepare for show action

           loadAdMob();

        }
    }

    //----------------------------------------------------------------
    //  show ad
    //----------------------------------------------------------------

    public boolean isAdReady()
    {
        if( adMobAd != null && adMobAd.isLoaded()
                || startAppAd != null && startAppAd.isReady() )
            return true;
        else
            return false;

    }

    public void show(AdCallback callback)
    {
        showAd(false, callback);
    }

    public  void showAd(boolean ignoreCheck, AdCallback callback )
    {
        // Stored before any early return, so listeners firing later use this call's callback.
        this.callback = callback;

        // Pro users never see ads; ignoreCheck skips only the frequency gap. For example, with a
        // frequency of 60000 ms and an ad closed 30000 ms ago, the callback gets false at once.
        if( AppPromoHelper.isProVersionPurchased(context)
                || !ignoreCheck && System.currentTimeMillis() - lastShownTime
                   < AppPromoHelper.getInterstitialFrequency(context) )
        {
            // do not show at all. just return immediately.
            if( callback != null )
                    callback.onResult(false);

            return;
        }


        // 1. try showing admob ad

        // 2. else try showing startapp ad


        if( showAdMob() )
            return;

        if( showStartApp() )
            return;

        // Neither network had a ready ad, so the caller resumes immediately.
        if( callback != null )
            callback.onResult(false);
    }

}
