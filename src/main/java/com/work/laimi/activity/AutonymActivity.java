/*
 * Runs a face liveness check, then registers the captured face with a remote service and hands the
 * user's card details onward. onCreate copies eight card and identity strings from the launching
 * intent's extras. When the superclass reports a finished liveness check, the best captured image
 * is sent along with the stored user id, token and phone. On success, an AddCardEVE event on the
 * default EventBus carries those strings and the image. Both success and failure end the activity,
 * and timeouts end it after a toast.
 */
package com.work.laimi.activity;

import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.bean.AddCardEVE;
import com.work.laimi.bean.AutonymBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AutonymActivity extends FaceLivenessActivity {
    /**
     * Filled only from intent extras in onCreate and carried unchanged into the AddCardEVE event.
     */
    String realName, identity, cardCode, phone, bankName, valid, verificationCode, cvv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads extras without a null check, so the launching intent must supply a bundle.
        Bundle bundle = getIntent().getExtras();
        realName = bundle.getString("realName");
        identity = bundle.getString("identity");
        cardCode = bundle.getString("cardCode");
        phone = bundle.getString("phone");
        bankName = bundle.getString("bankName");
        valid = bundle.getString("valid");
        verificationCode = bundle.getString("verificationCode");
        cvv = bundle.getString("cvv");
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Registers only when the status is OK and the superclass's mIsCompletion flag is set.
        // Timeout statuses take the branch below, and any other status does nothing here beyond
        // the super call.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            Map<String, Object> map = new HashMap<>();
            // The image under the key "bestImage0" is both uploaded and later attached to the
            // event.
            final String bestImageBase64 = base64ImageMap.get("bestImage0");
            map.put("image", bestImageBase64);
            map.put("image_type", "BASE64");
            map.put("group_id", 1);
            map.put("user_id", PrefsUtil.get(CaiNiaoApplication.getAppContext(), "userId", ""));
            // Joins the stored token and phone with a colon, so a token "t1" and phone "555" give
            // "t1:555". Missing prefs fall back to empty strings, giving ":".
            map.put("user_info", PrefsUtil.get(CaiNiaoApplication.getAppContext(), "token", "")+":"+PrefsUtil.get(CaiNiaoApplication.getAppContext(), "phone", ""));
            map.put("quality_control", "NORMAL");
            map.put("liveness_control", "NONE");
            map.put("action_type", "APPEND");
            RequestParams params = new RequestParams();
            // Copies each map entry into the request parameters, including the integer group_id.
            for (String key : map.keySet()) {
                params.put(key, map.get(key));
            }
            HttpHelper.request("https://app.service.example/app/face/baiduyun/register", params, new JsonResponseHandler<AutonymBean>(new TypeToken<ResponseHttps<AutonymBean>>() {},"https://app.service.example/app/face/baiduyun/register",params.toString()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ToastUtils.showLong(throwable.getMessage());
                    finish();
                }

                @Override
                public void onResponse(int statusCode, ResponseHttps<AutonymBean> rs) {
                    // Only a successful response posts the event. finish() below runs either way,
                    // so a rejected registration just closes the screen.
                    if(rs.isSuccess()){

                        EventBus.getDefault().post(new AddCardEVE(realName,identity,cardCode,phone,bankName,valid,verificationCode,cvv, base64ImageMap.get("bestImage0")));
                    }
                    finish();
                }
            });
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // All three timeout statuses share one message and close the screen.
            ToastUtils.showLong("实名认证超时，请重新实名认证");
            finish();
        }
    }

}
