/*
 * Static helpers over one private SharedPreferences file named "laimi", reached through the
 * application context. Each write opens an editor and calls apply, which updates memory at once
 * and saves to disk in the background.
 */
package com.work.laimi.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    private static final String NAME = "laimi";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * The get and put overloads choose the string or boolean store by argument type; reading a key
     * as a type other than the one written throws ClassCastException.
     */
    public static String get(Context context, String key, String def) {
        return getString(context, key, def);
    }

    public static boolean get(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in this file, whichever helper wrote it.
     */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
