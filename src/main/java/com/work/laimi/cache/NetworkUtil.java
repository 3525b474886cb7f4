/*
 * Reads connectivity and screen width through the application context, so no activity is needed.
 */
package com.work.laimi.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.work.laimi.CaiNiaoApplication;

public class NetworkUtil {
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) CaiNiaoApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both report not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    /**
     * Width in pixels from the current display metrics, which follow the current orientation.
     */
    public static int getScreenWidth() {
        return CaiNiaoApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
}
