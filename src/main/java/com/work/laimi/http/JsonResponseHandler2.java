/*
 * Follows the same parsing path as JsonResponseHandler but into Response objects. The text body
 * goes through Gson with the given type token, and malformed or empty bodies go to the subclass's
 * onFailure. A parsed reply reaches onResponse, onSuccess and onResult in that order.
 */
package com.work.laimi.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.bean.Response;

import cz.msebera.android.httpclient.Header;

/** Parses a shop-api (app.php) reply into Response<T> and hands it to whichever callback the caller overrides. */
public abstract class JsonResponseHandler2<T> extends TextHttpResponseHandler {
    private final TypeToken<Response<T>> token;

    public JsonResponseHandler2(TypeToken<Response<T>> token) {
        this.token = token;
    }

    /** The same, naming the request (url, params) it answers. */
    public JsonResponseHandler2(TypeToken<Response<T>> token, String url, String params) {
        // url and params are accepted and discarded, so the failure message never names the
        // request.
        this(token);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response<T> response;
        try {
            response = new Gson().fromJson(responseString, token.getType());
        } catch (RuntimeException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        if (response == null) {
            onFailure(statusCode, headers, responseString, new IllegalStateException("empty response"));
            return;
        }
        // Called for every parsed reply, even one whose own success flag is false; callers check
        // isSuccess themselves.
        onResponse(statusCode, response);
        onSuccess(statusCode, response);
        onResult(statusCode, response);
    }

    public void onResponse(int statusCode, Response<T> response) {
    }

    public void onSuccess(int statusCode, Response<T> response) {
    }

    public void onResult(int statusCode, Response<T> response) {
    }
}
