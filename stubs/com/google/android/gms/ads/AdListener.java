/*
 * Stand-in for Google Mobile Ads' AdListener (the SDK is not served here), under the names the
 * callers override: a() = ad closed, d() = ad loaded, onAdFailedToLoad(int). The stand-in ads
 * never call them, as they load no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
