/*
 * Stand-in for the StartApp SDK's StartAppSDK (the SDK is not served here): initialising and the
 * user's consent do nothing, since no ad is ever loaded.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String devId, String appId, boolean returnAds) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp,
                                      boolean enabled) {
    }
}
