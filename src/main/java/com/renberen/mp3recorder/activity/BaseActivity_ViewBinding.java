/*
 * Fills BaseActivity's banner and toolbar fields from the inflated view tree. Both lookups are
 * optional, so a layout lacking either id leaves that field null instead of failing.
 */
package com.renberen.mp3recorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberen.firebase.ads.BannerAds;
import com.renberen.mp3recorder.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity baseActivity, View view) {
    this.target = baseActivity;
    // The quoted string only labels the field in lookup error messages.
    baseActivity.mBannerAds = Utils.findOptionalViewAsType(view, R.id.banner_ads, "field 'mBannerAds'", 
    		BannerAds.class);
    baseActivity.mToolbar = Utils.findOptionalViewAsType(view, R.id.toolbar, "field 'mToolbar'", 
        Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerAds = null;
    target.mToolbar = null;
  }
}
