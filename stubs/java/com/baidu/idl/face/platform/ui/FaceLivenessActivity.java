// Stand-in for Baidu face liveness (com.baidu.idl.face.platform.ui) FaceLivenessActivity, a vendor SDK not on Maven
// Central. The face camera is a device: this stand-in shows a black preview and, once resumed, delivers one blank
// camera frame (a JPEG, base64, as "bestImage0") through onLivenessCompletion with FaceStatusEnum.OK.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected volatile boolean mIsCompletion = false;
    private boolean mFrameDelivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View preview = new View(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFrameDelivered) {
            return;
        }
        mFrameDelivered = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                HashMap<String, String> images = new HashMap<>();
                images.put("bestImage0", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
                onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images);
            }
        });
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
    }
}
