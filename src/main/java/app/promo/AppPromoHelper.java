/*
 * Holds app-wide monetization helpers: a pro-purchase flag in the default SharedPreferences, ad
 * SDK startup, opening a store listing, and values read from the Firebase Remote Config singleton.
 * The interstitial frequency and ads config keys get a per-package suffix made by stripping dots
 * and whitespace from the package name. initAdSdks is the only caller of configureRemoteConfig
 * here. The getters read whatever values the singleton holds at call time and fall back to
 * built-in defaults when a value is missing, unusable or throws.
 */
package app.promo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.promo.model.AdsConfig;
import app.promo.model.MoreAppItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPromoHelper {

    /**
     * Writes the key that isProVersionPurchased reads; apply() updates the in-memory preferences
     * at once and saves to disk in the background.
     */
    public static void setProVersionPurchased(@NonNull final Context context, final boolean isPurchased) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("is_pro_version_purchased", isPurchased)
                .apply();
    }


    /**
     * Starts from a default of 90000; for package "com.foo.bar" the key read is
     * "interstitial_frequency_comfoobar".
     */
    public static long getInterstitialFrequency(Context context) {
        long frequency = 90000L;
        try {
            // Remote config keys use the package name without dots or whitespace
            long result = FirebaseRemoteConfig.getInstance().getLong("interstitial_frequency_" + context.getPackageName().replaceAll("[\\s.]", ""));
            // Only a positive value replaces the default, so 0 (what getLong gives for an absent
            // key) or a negative value keeps 90000.
            if (result > 0) {
                frequency = result;
            }
        } catch (Exception e) {

        }
        // Any exception while reading falls through to here with the default unchanged.
        return frequency;

    }

    /**
     * Gives true only when a ConnectivityManager exists and its active network reports connected;
     * a missing manager or no active network gives false.
     */
    public static boolean isNetworkConnected(@NonNull final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Gives false until setProVersionPurchased has stored a value.
     */
    public static boolean isProVersionPurchased(@NonNull final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("is_pro_version_purchased", false);
    }

    /**
     * appPackageName is appended to both URIs without encoding; NEW_TASK lets a non-Activity
     * context start the store screen.
     */
    public static void openAppInStore(@NonNull Context context, String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception anfe) {
            // Reached when the market: intent cannot be started, for example when no app handles
            // that scheme; the web store URL is tried next.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                // If both attempts fail, the error is only printed and the caller gets no
                // exception.
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts AdMob with the app id from string resources, then StartApp, then applies the Remote
     * Config settings last.
     */
    public static void initAdSdks(@NonNull Context context) {
        //Admob
        MobileAds.initialize(context, context.getString(R.string.admob_app_id));


        //StartApp
        StartAppSDK.init(context, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", false);
        // Records a consent value of false for the given type, timestamped with the current time.
        StartAppSDK.setUserConsent (context,
                "pas",
                System.currentTimeMillis(),
                false);
        // Both StartApp automatic ad displays are turned off here.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        // Runs last; any failure inside is caught there, so initAdSdks still returns normally.
        configureRemoteConfig();
    }

    /**
     * Applies the fetch settings asynchronously; completion is handed to
     * RemoteConfigFetchListener.
     */
    private static void configureRemoteConfig() {
        try {
            /**
             * Setting Firebase Remote Config
             */
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            // 12 * 60 * 60 = 43200 seconds between allowed fetches.
            FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(12 * 60 * 60) // 12 hours
                    .build();

            mFirebaseRemoteConfig
                    .setConfigSettingsAsync(firebaseRemoteConfigSettings)
                    .addOnCompleteListener(new RemoteConfigFetchListener());
        } catch (Exception e) {
            // Failures are printed rather than rethrown, so ad setup is not interrupted.
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh AdsConfig on every call from the package-suffixed "ads_config_" key.
     */
    public static AdsConfig getAdsConfig(@NonNull Context context) {
        try {
            // Gson returns null for an empty string, which is what an absent key yields, and that
            // null takes the default below.
            AdsConfig adsConfig = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("ads_config_" +
                    context.getPackageName().replaceAll("[\\s.]", "")), AdsConfig.class);
            // The default uses the same string for all three constructor arguments.
            return adsConfig == null ? new AdsConfig("06042019", "06042019", "06042019") : adsConfig;
        } catch (Exception e) {
        }
        // Reached when parsing throws, for example on malformed JSON, and returns the same default
        // as the null case.
        return new AdsConfig("06042019", "06042019", "06042019");
    }

    /**
     * Reads the shared "more_apps" key, which has no package suffix.
     */
    public static List<MoreAppItem> getMoreApps(@NonNull Context context) {
        try {
            String moreAppsJson = FirebaseRemoteConfig.getInstance().getString("more_apps");
            return parseMoreApps(context, moreAppsJson);
        } catch (Exception e) {
            // If reading Remote Config throws, null goes to the parser, which then uses the
            // built-in list.
            return parseMoreApps(context, null);
        }
    }

    /**
     * Null or empty input uses DEFAULT_MORE_APPS_JSON, but malformed non-empty input throws inside
     * Gson and yields an empty list, not the default.
     */
    public static List<MoreAppItem> parseMoreApps(@NonNull Context context, String moreAppsJson) {
        try {
            String json = TextUtils.isEmpty(moreAppsJson) ? DEFAULT_MORE_APPS_JSON : moreAppsJson;
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds MoreAppItem objects instead of maps.
            Type listType = new TypeToken<ArrayList<MoreAppItem>>() {
            }.getType();
            List<MoreAppItem> moreAppItemList = new Gson().fromJson(json, listType);
            // Gson can return null here, for example for input such as "null", so callers get an
            // empty list rather than null.
            if (moreAppItemList == null) {
                return new ArrayList<MoreAppItem>();
            }

            // Drop the running app from the list
            for (int index = moreAppItemList.size() - 1; index >= 0; index--) {
                // Iterating from the end keeps indices of unvisited items valid after a removal.
                // Every match is dropped: when running as com.example.applock, both entries with
                // that package in the default list are removed, leaving 16 of 18. An item whose
                // packageName is null never matches and is kept.
                if (context.getPackageName().equals(moreAppItemList.get(index).getPackageName())) {
                    // Mutates the list Gson just built, which no caller has seen yet.
                    moreAppItemList.remove(index);
                }
            }
            // Order of the remaining items follows the JSON array.
            return moreAppItemList;
        } catch (Exception e) {
        }
        // Also the result for any exception thrown during parsing or filtering.
        return new ArrayList<MoreAppItem>();
    }

    /**
     * Fallback JSON array whose appName, iconUrl and packageName fields Gson maps onto
     * MoreAppItem. It is parsed on every call that uses it, and then filtered like remote data.
     */
    private static final String DEFAULT_MORE_APPS_JSON = "[" +
            "   {" +
            "     \"appName\": \"Music Cutter\"," +
            "     \"iconUrl\": \"https://icons.example/musiccutter.png\"," +
            "     \"packageName\": \"com.example.musiccutter\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"MP3 Recorder\"," +
            "     \"iconUrl\": \"https://icons.example/recorder.png\"," +
            "     \"packageName\": \"com.example.recorder\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Compass Pro Free\"," +
            "     \"iconUrl\": \"https://icons.example/compass.png\"," +
            "     \"packageName\": \"com.example.compass\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"GPS Speedometer, Distance Meter\"," +
            "     \"iconUrl\": \"https://icons.example/gpsspeedometer.png\"," +
            "     \"packageName\": \"com.example.gpsspeedometer\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Smart Alarm\"," +
            "     \"iconUrl\": \"https://icons.example/alarmclock.png\"," +
            "     \"packageName\": \"com.example.alarmclock\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Unit Converter\"," +
            "     \"iconUrl\": \"https://icons.example/unitconverter.png\"," +
            "     \"packageName\": \"com.example.unitconverter\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"QR Scanner, Barcode Scanner\"," +
            "     \"iconUrl\": \"https://icons.example/qrscanner.png\"," +
            "     \"packageName\": \"com.example.qrscanner\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Minimal Calculator\"," +
            "     \"iconUrl\": \"https://icons.example/minimalcalculator.png\"," +
            "     \"packageName\": \"com.example.minimalcalculator\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Flashlight super bright\"," +
            "     \"iconUrl\": \"https://icons.example/flashlight.png\"," +
            "     \"packageName\": \"com.example.flashlight\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Video Maker\"," +
            "     \"iconUrl\": \"https://icons.example/videomaker.png\"," +
            "     \"packageName\": \"com.example.videomaker\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Screen Recorder\"," +
            "     \"iconUrl\": \"https://icons.example/screenrecorder.png\"," +
            "     \"packageName\": \"com.example.screenrecorder\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Music Editor\"," +
            "     \"iconUrl\": \"https://icons.example/mp3editor.png\"," +
            "     \"packageName\": \"com.example.mp3editor\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Call Recorder\"," +
            "     \"iconUrl\": \"https://icons.example/callrecorder.png\"," +
            "     \"packageName\": \"com.example.callrecorder\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"App Lock\"," +
            "     \"iconUrl\": \"https://icons.example/applock.png\"," +
            "     \"packageName\": \"com.example.applock\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Music Player\"," +
            "     \"iconUrl\": \"https://icons.example/musicplayer.png\"," +
            "     \"packageName\": \"com.example.musicplayer\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Gallery\"," +
            "     \"iconUrl\": \"https://icons.example/gallery.png\"," +
            "     \"packageName\": \"com.example.gallery\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"App Lock\"," +
            "     \"iconUrl\": \"https://icons.example/applock2.png\"," +
            "     \"packageName\": \"com.example.applock\"" +
            "   }," +
            "   {" +
            "     \"appName\": \"Voice Changer\"," +
            "     \"iconUrl\": \"https://icons.example/voicechanger.png\"," +
            "     \"packageName\": \"com.example.voicechanger\"" +
            "   }" +
            " ]";
}
