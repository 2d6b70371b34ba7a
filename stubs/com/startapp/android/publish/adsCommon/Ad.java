/*
 * Stand-in for the StartApp SDK's Ad (the SDK is not served here): the ad that its listeners
 * receive.
 */
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
