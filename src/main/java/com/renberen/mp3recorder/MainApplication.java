/*
 * Sets up app-wide settings when the process starts and replaces the default dialog factory with a
 * FeedbackDialogFactory that has icons for each audio preference.
 */
package com.renberen.mp3recorder;

import android.support.multidex.MultiDexApplication;

import app.feedback.dialog.FeedbackDialogFactory;
import com.renberen.mp.prefsdialog.PreferenceDialogs;
import com.renberen.mp3recorder.settings.PreferencesHelper;

import java.util.HashMap;
import java.util.Map;

public class MainApplication extends MultiDexApplication {

    private FeedbackDialogFactory createDialogFactory() {
        // Only the five audio settings keys are given icons here.
        Map<String, Integer> dialogIcons = new HashMap<>();
        dialogIcons.put(PreferencesHelper.PreferenceKeys.audioSourceKey, R.drawable.ic_dialog_mic);
        dialogIcons.put(PreferencesHelper.PreferenceKeys.audioChannelKey, R.drawable.ic_dialog_play);
        dialogIcons.put(PreferencesHelper.PreferenceKeys.audioSampleRateKey, R.drawable.ic_dialog_frequency);
        dialogIcons.put(PreferencesHelper.PreferenceKeys.audioBitRateKey, R.drawable.ic_dialog_equalizer);
        dialogIcons.put(PreferencesHelper.PreferenceKeys.audioFormatKey, R.drawable.ic_dialog_audiotrack);

        FeedbackDialogFactory.Builder builder = new FeedbackDialogFactory.Builder();
        builder.setIconResIds(dialogIcons);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the factory swap, and both run before any activity can ask for dialogs.
        PreferencesHelper.init(this);
        // Passes the built FeedbackDialogFactory to setDialogFactory, which takes a
        // DialogManagerFactory.
        PreferenceDialogs.getInstance().setDialogFactory(createDialogFactory());
    }
}
