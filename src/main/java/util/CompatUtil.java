package util;

import android.os.Build;

public final class CompatUtil {

    /**
     * Android 10 (Q, SDK 29) or later.
     */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
