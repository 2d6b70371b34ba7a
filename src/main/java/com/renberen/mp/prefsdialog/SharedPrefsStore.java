/*
 * Implements the preference store by passing each call to one SharedPreferences instance. Each
 * write opens a new editor and applies it with apply(), which updates memory at once and writes to
 * disk in the background.
 */
package com.renberen.mp.prefsdialog;

import android.content.SharedPreferences;

import java.util.Set;

public class SharedPrefsStore implements PreferenceStore {
    private SharedPreferences prefs;

    public SharedPrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void putString(String key, String value) {
        // Each put makes its own edit, so several puts in a row are not saved as one atomic batch.
        prefs.edit().putString(key,value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public void putStringSet(String key, Set<String> values) {
        prefs.edit().putStringSet(key,values).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key,defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key,defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key,defaultValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // The returned set belongs to SharedPreferences, and Android requires that callers not
        // modify it.
        return prefs.getStringSet(key,defaultValue);
    }
}
