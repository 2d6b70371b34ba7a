/*
 * Builds a three-button rating prompt from an inflated layout and shows it only while a boolean
 * preference (default true) is set and the device is online. The positive and negative choices
 * both set that preference to false, so the prompt stops appearing. The positive choice opens the
 * app's store listing, with a web page as fallback, and the negative choice opens a feedback
 * screen. Every click, including the neutral one, then finishes the host activity.
 */
package app.resources;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.AppUtils;

import com.renberen.feedback.FeedbackActivity;

/**
 * Registered as the listener for all three buttons, so one switch in onClick handles every choice.
 */
public class RateDialog implements DialogInterface.OnClickListener {
    private Activity activity;
    private LinearLayout bannerLayout;
    private ImageView iconView;
    /**
     * Default preference key; setPrefKey must run before showIfNeeded or any click for a custom
     * key to be read and written.
     */
    private String prefKey = "show_rate";
    private AlertDialog dialog;
    private boolean showPositiveButton = true, showNegativeButton = true, showNeutralButton = true;

    public RateDialog(Activity activity) {
        this.activity = activity;
        View view = activity.getLayoutInflater().inflate(LayoutIds.dialog_rate, null);
        bannerLayout = view.findViewById(ViewIds.rate_banner);
        iconView = view.findViewById(ViewIds.rate_icon);

        // The dialog is created once here and reused by every showIfNeeded call.
        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(StringIds.good_5_stars, this)
                .setNegativeButton(StringIds.not_good, this)
                .setNeutralButton(StringIds.remind_later, this)
                .create();
    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public RateDialog setPrefKey(String prefKey) {
        this.prefKey = prefKey;
        return this;
    }

    // Shows the dialog only while the preference is still set and a network connection is available.
    public boolean showIfNeeded() {
        boolean show = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(getPrefKey(), true)
                && AppUtils.isNetworkConnected(activity);

        if (show) {
            // AlertDialog buttons only exist after show, so the visibility changes must come after
            // this call.
            dialog.show();

            if (!showNegativeButton)
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);

            if (!showNeutralButton)
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.GONE);

            if (!showPositiveButton)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
        }

        return show;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // apply saves in the background; once false is stored, showIfNeeded returns false
                // from then on.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(getPrefKey(), false).apply();
                try {
                    // The market scheme needs an installed store app; if startActivity throws
                    // because nothing handles it, the web listing is tried instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(getPrefKey(), false).apply();
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
        }

        // Runs after the switch for every button, so even the remind-later choice closes the
        // activity, but without clearing the preference.
        activity.finish();
    }

    public String getPrefKey() {
        return prefKey;
    }

    /**
     * The color filter tints the icon image; returns this for chaining.
     */
    public RateDialog setIconTint(@ColorInt int color) {
        iconView.setColorFilter(color);
        return this;
    }
}
