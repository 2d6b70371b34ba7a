/*
 * Holds process-wide factories for dialog managers and preference stores in one eagerly created
 * singleton; the static getters build a new object on each call from the current factory.
 */
package com.renberen.mp.prefsdialog;

import android.content.Context;

public class PreferenceDialogs {
    private static final PreferenceDialogs sInstance = new PreferenceDialogs();

    private DialogManager.DialogManagerFactory dialogFactory;
    private PreferenceStore.PreferenceStoreFactory prefsFactory;

    private PreferenceDialogs() {
        dialogFactory = new DefaultDialogFactory();
        // A null name selects the default shared preferences; no setter here replaces this
        // factory.
        prefsFactory = new SharedPrefsStoreFactory(null);
    }

    public static PreferenceDialogs getInstance() {
        return sInstance;
    }


    public static DialogManager getDialogs(Context context) {
        return sInstance.dialogFactory.create(context);
    }

    public static PreferenceStore getPreferences(Context context) {
        return sInstance.prefsFactory.createStore(context);
    }

    /**
     * Returns this so calls can be chained; later getDialogs calls use the new factory.
     */
    public PreferenceDialogs setDialogFactory(DialogManager.DialogManagerFactory dialogFactory) {
        this.dialogFactory = dialogFactory;
        return this;
    }

    private static class DefaultDialogFactory implements DialogManager.DialogManagerFactory {

        @Override
        public DialogManager create(Context context) {
            return new MaterialDialogs(context);
        }
    }
}
