/*
 * Three vendor-named entry points all route to one helper that toggles the light-status-bar flag
 * on the window's decor view; one of them takes its arguments in the reverse order.
 */
package com.work.laimi.cache;

import android.app.Activity;
import android.view.View;

/** Dark status-bar icons; the vendor ROMs' own switches are reached through the standard light-status-bar flag. */
public class StatusBarUtil {
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        return setDarkIcon(activity, dark);
    }

    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        return setDarkIcon(activity, dark);
    }

    public static boolean setOppoStatusBarDarkIcon(boolean dark, Activity activity) {
        return setDarkIcon(activity, dark);
    }

    /**
     * Returns false only for a null activity; otherwise true, whether or not the system honours
     * the flag.
     */
    private static boolean setDarkIcon(Activity activity, boolean dark) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Other system UI flags are kept: dark ORs the bit in, light masks it out with its
        // complement.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
