/*
 * Sends each request through one shared AsyncHttpClient, and for a URL containing app.php fills in
 * a token read from the prefs when the caller did not set one. request does the work; post and
 * sendRequest only forward to it.
 */
package com.work.laimi.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.cache.PrefsUtil;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/** Every call is a form POST; the shop-api (app.php) calls carry the signed-in user's token. */
public class HttpHelper {
    /**
     * One client serves the whole app. The anonymous subclass changes only the context that each
     * request runs with.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                            String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // each request its own context over the shared one: parallel requests would read each other's connection
            return super.sendRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    public static void request(String url, RequestParams params, ResponseHandlerInterface handler) {
        if (params == null) {
            params = new RequestParams();
        }
        // A token the caller already put is kept, as the order list does for its first platform.
        // When no token is stored, the prefs default makes it an empty string.
        if (url.contains("app.php") && !params.has("token")) {
            params.put("token", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "token", ""));
        }
        client.post(url, params, handler);
    }

    /**
     * Same as request, kept as a second name for it.
     */
    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        request(url, params, handler);
    }

    public static void sendRequest(String url, RequestParams params, ResponseHandlerInterface handler) {
        request(url, params, handler);
    }
}
