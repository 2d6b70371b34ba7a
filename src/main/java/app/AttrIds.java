package app;

/**
 * Attribute ids that AppUtils resolves against the theme.
 */
public final class AttrIds {
    public static final int colorPrimary = android.support.v7.appcompat.R.attr.colorPrimary;
}
