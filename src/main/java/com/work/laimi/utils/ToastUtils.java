/*
 * Shows short or long toasts through CaiNiaoApplication's application context, so callers pass no
 * Context; null text is silently ignored.
 */
package com.work.laimi.utils;

import android.widget.Toast;

import com.work.laimi.CaiNiaoApplication;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (text != null) {
            Toast.makeText(CaiNiaoApplication.getAppContext(), text, duration).show();
        }
    }
}
