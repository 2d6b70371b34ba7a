/*
 * Shared base for the app's activities that creates the interstitial ad helper in onCreate and
 * binds views with ButterKnife whenever a layout is set. It also forwards pause, resume and
 * destroy to the optional banner. The banner and toolbar fields are filled by the binding only
 * when the layout contains those views, so every use checks for null. On each resume it reapplies
 * the keep-screen-on preference.
 */
package com.renberen.mp3recorder.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.renberen.firebase.ads.BannerAds;
import com.renberen.firebase.ads.InterstitialAds;
import com.renberen.mp3recorder.settings.PreferencesHelper;

import app.util.AppUtils;

public abstract class BaseActivity extends AppCompatActivity {

    private InterstitialAds interstitialAds;

    @Nullable
    BannerAds mBannerAds;

    @Nullable
    Toolbar mToolbar;

    /**
     * Requires onCreate to have run, because interstitialAds is only created there; the callback
     * is passed to the ad helper's show.
     */
    public void showInterstitial(InterstitialAds.AdCallback callback) {
        interstitialAds.show(callback);
    }

    public void setShowAds(boolean isShowAds) {

        if (mBannerAds != null) mBannerAds.setShowAds(isShowAds);
    }

    public void showInterstitialIfLoaded() {

        // Only requests a load when no ad is ready; this method shows nothing itself.
        if (!interstitialAds.isAdReady()) interstitialAds.loadIfAllowed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialAds = new InterstitialAds(this);
    }

    @Override
    protected void onDestroy() {
        if (mBannerAds != null) mBannerAds.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow, which setContentView enables, closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (mBannerAds != null) mBannerAds.pause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Defaults to true when the preference was never stored.
        boolean keepScreen = PreferencesHelper.getBoolean(PreferencesHelper.PreferenceKeys.keepScreenOnKey, true);
        AppUtils.setKeepScreenOn(this, keepScreen);

        if (mBannerAds != null) mBannerAds.resume();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        super.setContentView(layoutResId);
        // Binding must follow super.setContentView so that the views exist; it is what fills
        // mBannerAds and mToolbar.
        ButterKnife.bind(this);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

}
