/*
 * Abstract ad session API whose create factory checks initialization and both arguments, then
 * returns the concrete implementation. Callers drive it through start, finish and the ad view
 * registration methods.
 */
package com.gardevik.session;

import android.view.View;

import gardevik.util.Checks;

public abstract class AdSession {
    public static AdSession create(AdSessionConfiguration configuration, AdSessionContext context) {
        Checks.checkInitialized();
        Checks.checkNotNull(configuration, "AdSessionConfiguration is null");
        Checks.checkNotNull(context, "AdSessionContext is null");
        return new AdSessionImpl(configuration, context);
    }

    public abstract void start();

    public abstract void registerAdView(View view);

    public abstract void finish();

    public abstract void removeAdView(View view);
}
