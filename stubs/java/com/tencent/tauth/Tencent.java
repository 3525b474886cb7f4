// Stand-in for the QQ open SDK (com.tencent.tauth) Tencent entry point, not served on Maven Central: a plain stand-in
// that hands the shared image to the QQ app with a send intent and reports the share as done.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class Tencent {
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").setPackage("com.tencent.mobileqq")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.getString(SHARE_TO_QQ_IMAGE_LOCAL_URL))));
        activity.startActivity(intent);
        listener.onComplete(params);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        shareToQQ(activity, params, listener);
    }
}
