/*
 * Shows short toasts through the application context, so a toast can outlive the screen that asked
 * for it.
 */
package com.work.laimi.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    // callers on OkHttp threads toast too: those toasts are posted to the main thread
    public static void show(final Context context, final String msg) {
        // A null context or message is dropped silently on either thread.
        if (context != null && msg != null && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Re-entering show on the main looper takes the else branch and displays the
                    // toast.
                    show(context, msg);
                }
            });
        } else if (context != null && msg != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }
}
