package com.work.laimi.wmm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;

/**
 * QQ 分享：把本地图片交给手机 QQ（好友或空间）；未安装 QQ 时回调 onError
 */
public class QqShareUtils {

    public static void shareToQq(String imagePath, Activity activity, IUiListener listener) {
        share(imagePath, activity, listener, "com.tencent.mobileqq.activity.JumpActivity");
    }

    public static void shareToQzone(String imagePath, Activity activity, IUiListener listener) {
        share(imagePath, activity, listener, "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
    }

    private static void share(String imagePath, Activity activity, IUiListener listener, String target) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        intent.setComponent(new ComponentName(target.startsWith("com.qzonex") ? "com.qzone" : "com.tencent.mobileqq", target));
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            listener.onError(new UiError());
            return;
        }
        activity.startActivity(intent);
        listener.onComplete(null);
    }
}
