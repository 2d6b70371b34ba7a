package app.promo.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Ads switches, filled by Gson from Remote Config. Each field is a start date in the form ddMMyyyy
 * (e.g. "06042019"): its feature is on from that day; a missing or unreadable date keeps it off.
 * The third date, for the more-apps list, is kept from the remote value but read by nothing here.
 */
public class AdsConfig {

    private String adsStartDate;
    private String removeAdsStartDate;
    private String moreAppsStartDate;

    public AdsConfig(String adsStartDate, String removeAdsStartDate, String moreAppsStartDate) {
        this.adsStartDate = adsStartDate;
        this.removeAdsStartDate = removeAdsStartDate;
        this.moreAppsStartDate = moreAppsStartDate;
    }

    /** Banner and interstitial ads. */
    public boolean isEnabled() {
        return hasStarted(adsStartDate);
    }

    /** The remove-ads purchase entry. */
    public boolean isRemoveAdsEnabled() {
        return hasStarted(removeAdsStartDate);
    }

    private static boolean hasStarted(String startDate) {
        if (startDate == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy", Locale.US);
        format.setLenient(false);
        try {
            return !format.parse(startDate).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
