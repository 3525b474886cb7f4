/*
 * Shares one local image file through the QQ SDK, either to a QQ chat or to Qzone. Each call
 * builds a Bundle holding only the image path and gets a Tencent instance for the fixed app id and
 * the given activity. The result goes to the listener.
 */
package com.work.laimi.wmm;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/** Shares a local image to QQ friends or to Qzone through the QQ SDK. */
public class QqShareUtils {
    private static final String QQ_APP_ID = "1108000000";

    public static void shareToQq(String imagePath, Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString(Tencent.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
        Tencent.createInstance(QQ_APP_ID, activity).shareToQQ(activity, params, listener);
    }

    public static void shareToQzone(String imagePath, Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString(Tencent.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
        Tencent.createInstance(QQ_APP_ID, activity).publishToQzone(activity, params, listener);
    }
}
