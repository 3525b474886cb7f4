/*
 * Writes debug lines under one tag; one argument is logged as its string value, and several as a
 * bracketed list.
 */
package com.work.laimi.utils;

import android.util.Log;

import java.util.Arrays;

public class DebugLog {
    private static final String TAG = "laimi";

    public static void log(Object... args) {
        Log.d(TAG, args.length == 1 ? String.valueOf(args[0]) : Arrays.toString(args));
    }
}
