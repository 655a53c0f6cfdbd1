package com.britetro.asmriptv.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * What the device is and how much room it has.
 */
public final class PlatformUtils {
    private static final int POSTER_WIDTH_DP = 120;

    private PlatformUtils() {
    }

    /** Whether the device is a television, for which the remote-control screens are built. */
    public static boolean isAllowed(Context context) {
        int uiModeType = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        // Either check suffices: the UI mode flags a television configuration, and the leanback
        // feature flags devices that report it without that mode.
        return uiModeType == Configuration.UI_MODE_TYPE_TELEVISION
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** How many poster columns fit the screen's width. */
    public static int getGridSpanCount(Context context) {
        int widthDp = context.getResources().getConfiguration().screenWidthDp;
        // Never fewer than two columns, e.g. 960dp gives 8 and 200dp gives 2.
        return Math.max(2, widthDp / POSTER_WIDTH_DP);
    }
}
