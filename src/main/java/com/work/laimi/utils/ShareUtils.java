/*
 * Sends a bitmap as an image message through the application's shared WeChat SDK API, with a JPEG
 * thumbnail 150 pixels wide. Scene 1 targets the timeline, and any other value targets a chat
 * session. A null bitmap shows a short failure toast instead of sending.
 */
package com.work.laimi.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.work.laimi.CaiNiaoApplication;

import java.io.ByteArrayOutputStream;

public class ShareUtils {
    private static final int THUMB_SIZE = 150;

    /** 微信分享图片, scene: 0 好友, 1 朋友圈 */
    public static void shareImage(Bitmap bitmap, String transaction, int scene, Context context) {
        if (bitmap == null) {
            ToastUtils.showShort("分享失败");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Keeps the aspect ratio: 600x400 gives 150x100; both max(1, …) calls keep a zero width or
        // a zero height from reaching the scaler.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Adding the current milliseconds gives each request its own transaction text.
        req.transaction = transaction + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        CaiNiaoApplication.weChatApi.sendReq(req);
    }
}
