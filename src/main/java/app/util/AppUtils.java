/*
 * Static helpers for an Android app: theme color lookup, accent stripping, millisecond durations
 * as clock strings, network and screen-on checks, dp to pixel conversion, media length reading and
 * date formatting. Each method stands alone except for overload chains. The date overloads feed
 * down to the long-based formatDate, and the one-argument formatDuration uses format 0.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.util.TypedValue;
import android.view.WindowManager;

import app.AttrIds;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class AppUtils {
    @ColorInt
    public static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();

        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, a reference to another color is followed, so data holds the final
        // ARGB value rather than a resource id.
        theme.resolveAttribute(AttrIds.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    public static String removeAccents(String s) {
        // NFD splits accented letters into a base letter plus combining marks, which the pattern
        // deletes. Đ and đ have no decomposition, so they are replaced explicitly; "Đà Nẵng"
        // becomes "Da Nang".
        String temp = Normalizer.normalize(s, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(temp).replaceAll("").replaceAll("Đ", "D").replaceAll("đ", "d");
    }

    public static String formatDuration(long duration) {
        return formatDuration(duration, 0);
    }

    // format 1: mm:ss, format 2: hh:mm:ss, otherwise hours are shown only when non-zero
    public static String formatDuration(long duration, int format) {
        String formattedTime;

        // Each unit subtracts the larger units already counted. For 3,725,000 ms: hours 1, minutes
        // 62 - 60 = 2, seconds 3725 - 3600 - 120 = 5, giving "01:02:05", while format 1 drops the
        // hour to give "02:05".
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) -
                TimeUnit.HOURS.toSeconds(hours) -
                TimeUnit.MINUTES.toSeconds(minutes);

        switch (format) {
            case 1:
                formattedTime = String.format(Locale.getDefault(), "%1$02d:%2$02d", minutes, seconds);
                break;
            case 2:
                formattedTime = String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d", hours, minutes, seconds);
                break;
            default:
                // For 65,000 ms, hours is 0, so the default case gives "01:05".
                if (hours > 0)
                    formattedTime = String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d", hours, minutes, seconds);
                else
                    formattedTime = String.format(Locale.getDefault(), "%1$02d:%2$02d", minutes, seconds);
        }

        return formattedTime;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing service and no active network both count as offline.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void setKeepScreenOn(Activity activity, boolean on) {
        if (on) {
            // The flag is added only when it is not already set; the off branch clears it
            // unconditionally.
            if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0)
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static int dpToPx(final Context context, final int dp) {
        // densityDpi divided by the 160 dpi baseline gives the scale; at 480 dpi, 10 dp becomes
        // round(10 * 3.0) = 30 px.
        return Math.round(dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    // Falls back to MediaPlayer when the metadata retriever cannot read the duration.
    public static int getMediaDuration(final Context context, final String path) {
        int duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            // parseInt throws on a null or non-numeric value, which also sends control to the
            // MediaPlayer path.
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            try {
                // The path is turned into a file URI; when create returns null, duration stays 0.
                MediaPlayer player = MediaPlayer.create(context, Uri.parse("file://" + path));
                if (player != null) {
                    duration = player.getDuration();
                    player.release();
                } else {
                    duration = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            try {
                // Runs on both the success and fallback paths, so the retriever is released either
                // way.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    // Returns the pattern itself when it cannot be used for formatting.
    public static String formatDate(String format, long timeInMillis) {
        try {
            // The parameter is reused for the result, so on success the pattern is replaced by the
            // formatted date.
            format = new SimpleDateFormat(format, Locale.getDefault()).format(timeInMillis);
        } catch (Exception ignored) {
        }
        return format;
    }

    public static String formatDate(String format, Calendar calendar) {
        return formatDate(format, calendar.getTimeInMillis());
    }

    public static String formatDateNow(String format) {
        // Formats the current time in the default time zone and locale.
        return formatDate(format, Calendar.getInstance());
    }
}
