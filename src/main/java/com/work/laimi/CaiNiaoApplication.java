/*
 * Holds process-wide state in static fields: the application context, the WeChat API handle
 * created at startup, and user beans set by other code. The context and weChatApi are null until
 * onCreate has run. The user fields stay null until their setters are called.
 */
package com.work.laimi;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.work.laimi.bean.UserBean;
import com.work.laimi.bean.UserInfoBean;

public class CaiNiaoApplication extends Application {
    private static Context context;
    private static UserInfoBean userInfo;
    private static UserBean userBean;
    public static IWXAPI weChatApi;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The API handle is created with a null app id.
        weChatApi = WXAPIFactory.createWXAPI(this, null);
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * Returns the same object as getAppContext.
     */
    public static Context getContext() {
        return context;
    }

    public static UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfoBean info) {
        userInfo = info;
    }

    public static void setUserBean(UserBean bean) {
        userBean = bean;
    }
}
