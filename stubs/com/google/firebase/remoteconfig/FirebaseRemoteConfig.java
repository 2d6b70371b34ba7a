/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (Firebase is not served here): it
 * holds no remote values, so every key reads as Remote Config's static defaults (0 and ""), and
 * its tasks complete at once.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings configSettings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        return 0L;
    }

    public String getString(String key) {
        return "";
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
        return new Task<Void>();
    }

    /** There are no remote values to fetch: the task completes and the defaults stay. */
    public Task<Boolean> fetchAndActivate() {
        return new Task<Boolean>();
    }
}
