/*
 * Static helpers: strings resolve through the application context from
 * CaiNiaoApplication.getAppContext(), while screen height in pixels comes from the display metrics
 * of the context passed in.
 */
package com.work.laimi.utils;

import android.content.Context;

import com.work.laimi.CaiNiaoApplication;

public class ResUtils {
    public static Context getContext() {
        return CaiNiaoApplication.getAppContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
