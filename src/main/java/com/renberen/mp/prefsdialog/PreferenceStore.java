/*
 * Abstracts typed key-value preference storage so callers need not depend on SharedPreferences;
 * each getter takes a default for the case of a missing key.
 */
package com.renberen.mp.prefsdialog;

import android.content.Context;

import java.util.Set;

public interface PreferenceStore {
    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);

    String getString(String key, String defaultValue);

    void putInt(String key, int value);

    int getInt(String key, int defaultValue);

    void putStringSet(String key, Set<String> values);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    /**
     * Builds a store for a given Context, as SharedPrefsStoreFactory does.
     */
    interface PreferenceStoreFactory {
        PreferenceStore createStore(Context context);
    }
}
