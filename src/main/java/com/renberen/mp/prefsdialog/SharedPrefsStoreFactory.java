package com.renberen.mp.prefsdialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

/**
 * Picks the backing SharedPreferences by name each time a store is created, so stores from one
 * factory share the same file.
 */
public class SharedPrefsStoreFactory implements PreferenceStore.PreferenceStoreFactory {

    private String prefsName;

    /**
     * Creates preference store factory for given preferences name
     * @param prefsName shared preferences name, use null for fetching default shared preferences
     * @see PreferenceManager#getDefaultSharedPreferences(Context)
     * @see Context#getSharedPreferences(String, int)
     * */
    public SharedPrefsStoreFactory(@Nullable String prefsName) {
        this.prefsName = prefsName;
    }

    @Override
    public PreferenceStore createStore(Context context) {
        // A named file is opened in private mode. With no name, the app's default preferences file
        // is used.
        SharedPreferences sp = prefsName != null ? context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                : PreferenceManager.getDefaultSharedPreferences(context);
        return new SharedPrefsStore(sp);
    }
}
