/*
 * Static wrapper over one private SharedPreferences file for text settings, plus a dp-to-pixel
 * helper. init must run first, because every other call reads the static field it sets.
 */
package com.britetro.asmriptv.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

/**
 * The app's settings, opened when the app starts.
 */
public final class PreferenceUtils {
    public static SharedPreferences preferences;

    private PreferenceUtils() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("quick_player", Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when the key has none. */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public static int dpToPx(Context context, int dp) {
        // E.g. 120 dp at density 2.0 gives 240 px; the float result is rounded to the nearest
        // pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
