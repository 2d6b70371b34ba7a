/*
 * Stand-in for the StartApp SDK's Banner (the SDK is not served here): an empty view that loads
 * no ad, so its listener is never called; hideBanner/showBanner only hide and show the view.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    private final BannerListener listener;

    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void hideBanner() {
        setVisibility(GONE);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
