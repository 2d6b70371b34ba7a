/*
 * Stand-in for Google Mobile Ads' AdSize (the SDK is not served here); BANNER is the standard
 * banner of 320 x 50 dp.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
