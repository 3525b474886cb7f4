/*
 * Turns a successful HTTP text reply into a ResponseHttps object with Gson and the supplied type
 * token, then passes it to four overridable callbacks in a fixed order. Parse errors and empty
 * bodies are redirected to onFailure, which stays abstract here, so each subclass has to supply
 * it.
 */
package com.work.laimi.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.bean.ResponseHttps;

import cz.msebera.android.httpclient.Header;

/** Parses an /app reply into ResponseHttps<T> and hands it to whichever callback the caller overrides. */
public abstract class JsonResponseHandler<T> extends TextHttpResponseHandler {
    private final TypeToken<ResponseHttps<T>> token;
    /**
     * Read only for the error message when the body parses to nothing.
     */
    private final String url;
    private final String params;

    public JsonResponseHandler(TypeToken<ResponseHttps<T>> token, String url, String params) {
        this.token = token;
        this.url = url;
        this.params = params;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ResponseHttps<T> response;
        try {
            // Gson returns null for an empty body, which is handled below, and throws a
            // RuntimeException for malformed JSON, which is handled here.
            response = new Gson().fromJson(responseString, token.getType());
        } catch (RuntimeException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        if (response == null) {
            onFailure(statusCode, headers, responseString, new IllegalStateException("empty response from " + url));
            return;
        }
        // All four run for every parsed reply, in this order, whether or not the reply itself
        // reports success.
        onResponse(statusCode, response);
        onSuccess(statusCode, response);
        onResult(statusCode, response);
        onResponseSuccess(statusCode, response);
    }

    public void onResponse(int statusCode, ResponseHttps<T> response) {
    }

    public void onSuccess(int statusCode, ResponseHttps<T> response) {
    }

    public void onResult(int statusCode, ResponseHttps<T> response) {
    }

    public void onResponseSuccess(int statusCode, ResponseHttps<T> response) {
    }
}
