/*
 * Thin wrappers over Android logging; String.valueOf makes a null message log as the text "null".
 */
package com.work.laimi.cache;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "laimi";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
