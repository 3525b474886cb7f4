package com.work.laimi.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.cache.PrefsUtil;

/** Every call is a form POST; the shop-api (app.php) calls carry the signed-in user's token. */
public class HttpHelper {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void request(String url, RequestParams params, ResponseHandlerInterface handler) {
        if (params == null) {
            params = new RequestParams();
        }
        if (url.contains("app.php") && !params.has("token")) {
            params.put("token", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "token", ""));
        }
        client.post(url, params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        request(url, params, handler);
    }

    public static void sendRequest(String url, RequestParams params, ResponseHandlerInterface handler) {
        request(url, params, handler);
    }
}
