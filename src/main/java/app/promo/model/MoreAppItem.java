package app.promo.model;

/**
 * One entry of the "more apps" list, filled by Gson from Remote Config or the built-in JSON.
 */
public class MoreAppItem {

    private String appName;
    private String iconUrl;
    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
