/*
 * Static wrapper around the app's default SharedPreferences, plus two holders of preference key
 * names and default strings loaded from resources. init must run before anything else: it sets the
 * preferences object that every getter, setter and listener method dereferences, and it fills the
 * PreferenceKeys and DefaultValues fields, which stay null until then. Writes go through apply, so
 * the in-memory values change at once and reach disk in the background.
 */
package com.renberen.mp3recorder.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.renberen.mp3recorder.R;

public class PreferencesHelper {

    /**
     * Set only by init; every method below throws NullPointerException if called before it.
     */
    private static SharedPreferences preferences;

    /**
     * SharedPreferences holds registered listeners weakly, so the caller must keep its own
     * reference or the listener can stop receiving changes.
     */
    public static void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Only the same instance that was registered is removed.
     */
    public static void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Returns defValue when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * Each put opens its own editor and applies a single value, so consecutive puts are separate
     * writes.
     */
    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * All keys go through one editor and one apply; with no keys the loop is skipped and an empty
     * edit is applied.
     */
    public static void remove(String... keys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Values are copied once into static fields; calling init again overwrites every field and
     * replaces the preferences object.
     */
    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        //Keys
        {
            PreferenceKeys.keepScreenOnKey = context.getString(R.string.key_keep_screen_on);
            PreferenceKeys.recordPathKey = context.getString(R.string.key_record_path);

            PreferenceKeys.audioSourceKey = context.getString(R.string.key_audio_source);
            PreferenceKeys.audioChannelKey = context.getString(R.string.key_audio_channel);
            PreferenceKeys.audioSampleRateKey = context.getString(R.string.key_audio_sample_rate);
            PreferenceKeys.audioBitRateKey = context.getString(R.string.key_audio_bit_rate);
            PreferenceKeys.audioFormatKey = context.getString(R.string.key_audio_format);

            // sortOrderKey holds the option index written by SortDialogClickListener (0 date, 1
            // name, 2 duration, 3 type), while the four order keys hold each option's reverse
            // flag.
            PreferenceKeys.sortOrderKey = context.getString(R.string.key_sort_order);
            PreferenceKeys.dateOrderKey = context.getString(R.string.key_date_order);
            PreferenceKeys.nameOrderKey = context.getString(R.string.key_name_order);
            PreferenceKeys.typeOrderKey = context.getString(R.string.key_type_order);

            PreferenceKeys.durationOrderKey = context.getString(R.string.key_duration_order);
            PreferenceKeys.lowerAudioChannelsKey = context.getString(R.string.key_lower_audio_channels);
            PreferenceKeys.increaseVolumeKey = context.getString(R.string.key_increase_volume);
            PreferenceKeys.noiseSuppressorKey = context.getString(R.string.key_noise_suppressor);
        }

        //Default values
        {
            DefaultValues.defaultAlbum = context.getString(R.string.default_album);
            DefaultValues.defaultArtist = context.getString(R.string.default_artist_name);
            // Unlike every other field this one is built, not read from resources: the external
            // storage root, a slash, then the package name, e.g. /sdcard and
            // com.renberen.mp3recorder give /sdcard/com.renberen.mp3recorder.
            DefaultValues.defaultRecordPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();

            DefaultValues.sourceMic = context.getString(R.string.value_source_mic);
            DefaultValues.sourceCamera = context.getString(R.string.value_source_cam);

            DefaultValues.channelStereo = context.getString(R.string.value_channel_stereo);
            DefaultValues.channelMono = context.getString(R.string.value_channel_mono);

            // Sample rates and bit rates are kept as resource strings, not numbers, so any numeric
            // use must parse them.
            DefaultValues.sampleRate48000 = context.getString(R.string.value_sample_rate_48000);
            DefaultValues.sampleRate44100 = context.getString(R.string.value_sample_rate_44100);
            DefaultValues.sampleRate32000 = context.getString(R.string.value_sample_rate_32000);
            DefaultValues.sampleRate22050 = context.getString(R.string.value_sample_rate_22050);
            DefaultValues.sampleRate16000 = context.getString(R.string.value_sample_rate_16000);
            DefaultValues.sampleRate11025 = context.getString(R.string.value_sample_rate_11025);
            DefaultValues.sampleRate8000 = context.getString(R.string.value_sample_rate_8000);

            DefaultValues.bitRate64 = context.getString(R.string.value_bit_rate_64);
            DefaultValues.bitRate96 = context.getString(R.string.value_bit_rate_96);
            DefaultValues.bitRate128 = context.getString(R.string.value_bit_rate_128);
            DefaultValues.bitRate160 = context.getString(R.string.value_bit_rate_160);
            DefaultValues.bitRate192 = context.getString(R.string.value_bit_rate_192);
            DefaultValues.bitRate256 = context.getString(R.string.value_bit_rate_256);
            DefaultValues.bitRate320 = context.getString(R.string.value_bit_rate_320);

            DefaultValues.formatMp3 = context.getString(R.string.value_format_mp3);
            DefaultValues.formatWav = context.getString(R.string.value_format_wav);

        }
    }

    /**
     * Mutable static key names, each null until init fills it.
     */
    public static class PreferenceKeys {
        public static String keepScreenOnKey;
        public static String recordPathKey;

        public static String audioSourceKey;
        public static String audioChannelKey;
        public static String audioSampleRateKey;
        public static String audioBitRateKey;
        public static String audioFormatKey;

        public static String sortOrderKey;
        public static String dateOrderKey;
        public static String nameOrderKey;
        public static String durationOrderKey;
        public static String typeOrderKey;

        public static String lowerAudioChannelsKey;
        public static String increaseVolumeKey;
        public static String noiseSuppressorKey;
    }

    /**
     * Default and option values as strings, loaded by init for lookup only; nothing here writes
     * them into preferences.
     */
    public static class DefaultValues {

        public static String defaultRecordPath;
        public static String defaultAlbum;
        public static String defaultArtist;

        public static String sourceMic;
        public static String sourceCamera;

        public static String channelStereo;
        public static String channelMono;

        public static String sampleRate48000;
        public static String sampleRate44100;
        public static String sampleRate32000;
        public static String sampleRate22050;
        public static String sampleRate16000;
        public static String sampleRate11025;
        public static String sampleRate8000;

        public static String bitRate64;
        public static String bitRate96;
        public static String bitRate128;
        public static String bitRate160;
        public static String bitRate192;
        public static String bitRate256;
        public static String bitRate320;

        public static String formatMp3;
        public static String formatWav;
    }
}
