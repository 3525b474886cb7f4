/*
 * Forwards each WebViewClientExtension call to webViewClientDelegate, answering false, null or
 * nothing when that field is null. The class declares no way to set the delegate, so subclasses
 * assign it, as ReflectiveWebViewClientExtension does in its constructors. Three calls are guarded
 * against NoSuchMethodError. onMetricsSavedCountReceived records a matching error in a static flag
 * and skips the delegate from then on. interceptRequest and isClientSupported catch any such
 * error, print it and answer false each time. Arguments pass through unchanged and in their
 * original order.
 */
package com.tencent.smtt.export.external.clientext.impl;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.clientext.WebViewClientExtension;
import com.tencent.smtt.export.external.clientext.WebViewProvider;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * Abstract although it defines every method of WebViewClientExtension, so it cannot be
 * instantiated directly and needs a subclass to supply the delegate.
 */
public abstract class DelegatingWebViewClientExtension implements WebViewClientExtension {
    private static boolean sOnMetricsSupported = true;
    // Cleared once the delegate turns out not to provide onMetricsSavedCountReceived.
    private static boolean sOnMetricsSupported2 = true;
    /**
     * Protected and without a setter here; it may stay null, in which case every method falls back
     * to its default.
     */
    protected WebViewClientExtension webViewClientDelegate;

    @Override
    public Object invokeExtension(String method, Bundle args) {
        if (this.webViewClientDelegate != null) {
            // The delegate's result is returned as is, so a null can come either from the delegate
            // or from having no delegate.
            return webViewClientDelegate.invokeExtension(method, args);
        }
        return null;
    }

    @Override
    public void onPageStarted() {
        if (this.webViewClientDelegate != null) {
            // Notifications like this one are dropped, not queued, while no delegate is set; a
            // delegate assigned later will not see earlier events.
            this.webViewClientDelegate.onPageStarted();
        }
    }

    @Override
    public void onError(int failingUrl) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onError(failingUrl);
        }
    }

    @Override
    public void onResourceError(int errCode, int time) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onResourceError(errCode, time);
        }
    }

    @Override
    public void reportCounts(int a, int b, int c) {
        if (this.webViewClientDelegate != null) {
            // Report methods like this one forward their arguments without validation; ranges and
            // codes are whatever the caller sends.
            this.webViewClientDelegate.reportCounts(a, b, c);
        }
    }

    @Override
    public void reportRange(int k, int a, int b, int c) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.reportRange(k, a, b, c);
        }
    }

    @Override
    public void reportRangeView(int a, int b, int c, int d, View e) {
        if (this.webViewClientDelegate != null) {
            // The View is handed over as received; this wrapper neither checks it for null nor
            // keeps a reference to it.
            this.webViewClientDelegate.reportRangeView(a, b, c, d, e);
        }
    }

    @Override
    public void reportCodeMessage(int a, int b, String c) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.reportCodeMessage(a, b, c);
        }
    }

    @Override
    public void reportCodeMessageFlag(int a, int b, String c, boolean d) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.reportCodeMessageFlag(a, b, c, d);
        }
    }

    @Override
    public void reportFlagsView(int a, int b, boolean c, boolean d, View e) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.reportFlagsView(a, b, c, d, e);
        }
    }

    @Override
    public void reportNameValue(int a, String b) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.reportNameValue(a, b);
        }
    }

    @Override
    public void reportNameValues(int a, String b, String c, int d) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.reportNameValues(a, b, c, d);
        }
    }

    @Override
    public void onViewAttached(View provider) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onViewAttached(provider);
        }
    }

    @Override
    public void onProviderMessage(WebViewProvider url, String provider) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onProviderMessage(url, provider);
        }
    }

    @Override
    public void onRequest(WebResourceRequest request, WebResourceResponse response, int timings) {
        if (this.webViewClientDelegate != null) {
            // Request, response and the int are passed on together in one call; none of them is
            // read here.
            this.webViewClientDelegate.onRequest(request, response, timings);
        }
    }

    @Override
    public void onUrl(String url) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onUrl(url);
        }
    }

    @Override
    public void onUrlPair(String url, String pair) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onUrlPair(url, pair);
        }
    }

    @Override
    public void onUrlDetails(String details, String url, String format, int time) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onUrlDetails(details, url, format, time);
        }
    }

    @Override
    public void onUrlFlag(String name, String details, boolean url, String pair) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onUrlFlag(name, details, url, pair);
        }
    }

    @Override
    public void onMetricsSavedCountReceived(String details, boolean url, long pair, String format, int flags) {
        // Example: the first call reaches a delegate lacking this method and throws a
        // NoSuchMethodError with onMetricsSavedCountReceived in its message. The flag is cleared,
        // and from then on every instance returns here without calling any delegate.
        if (this.webViewClientDelegate != null && sOnMetricsSupported2) {
            try {
                this.webViewClientDelegate.onMetricsSavedCountReceived(details, url, pair, format, flags);
            } catch (NoSuchMethodError error) {
                // Any other NoSuchMethodError, including one with a null message, is rethrown and
                // the flag stays set.
                if (error.getMessage() == null || !error.getMessage().contains("onMetricsSavedCountReceived")) {
                    throw error;
                }
                // Static and never set back to true, so one failure disables the call for all
                // instances and for any delegate assigned later.
                sOnMetricsSupported2 = false;
            }
        }
    }

    @Override
    public void setFlag(boolean str) {
        if (this.webViewClientDelegate != null) {
            // Flag values are not stored here; with no delegate the value is lost.
            this.webViewClientDelegate.setFlag(str);
        }
    }

    @Override
    public void setFlags(boolean flag, boolean flag2) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.setFlags(flag, flag2);
        }
    }

    @Override
    public void onNativeInfo(String[] str, int[] i, int[] i2, int pss) {
        if (this.webViewClientDelegate != null) {
            // The arrays are passed by reference, so the delegate sees, and could change, the
            // caller's own arrays.
            this.webViewClientDelegate.onNativeInfo(str, i, i2, pss);
        }
    }

    @Override
    public void onNativeInfoDetailed(String[] str, int[] i, int[] i2, int[] pss) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onNativeInfoDetailed(str, i, i2, pss);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        if (this.webViewClientDelegate != null) {
            // The delegate's boolean is returned unchanged; false is also the answer when no
            // delegate is set.
            return this.webViewClientDelegate.dispatchTouchEvent(event, view);
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(int keyCode, int timestamp, int repeatCount, int time, int scanCode, int metaState, int isPinned, int x, boolean y, View z) {
        if (this.webViewClientDelegate != null) {
            // All ten arguments (eight ints, the flag and the view) are forwarded in their
            // original order.
            return this.webViewClientDelegate.dispatchKeyEvent(keyCode, timestamp, repeatCount, time, scanCode, metaState, isPinned, x, y, z);
        }
        return false;
    }

    @Override
    public boolean interceptRequest(String url, JsResult jsResult) {
        // With no delegate, jsResult is left untouched and false is returned.
        if (this.webViewClientDelegate == null) {
            return false;
        }
        try {
            return this.webViewClientDelegate.interceptRequest(url, jsResult);
        } catch (NoSuchMethodError error) {
            // Unlike onMetricsSavedCountReceived, the message is not checked and nothing is
            // recorded. Any NoSuchMethodError raised within the delegate call becomes false, and
            // the delegate is tried again next time.
            error.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onPermissionRequest(String str, String[] str2, ValueCallback<Boolean> str3, boolean flag) {
        if (this.webViewClientDelegate != null) {
            // With no delegate the ValueCallback is not invoked here; the caller only gets false
            // back.
            return this.webViewClientDelegate.onPermissionRequest(str, str2, str3, flag);
        }
        return false;
    }

    @Override
    public void onEvent() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onEvent();
        }
    }

    @Override
    public void onLoadCode(int str) {
        if (this.webViewClientDelegate != null) {
            // The code reaches the delegate unchanged; this wrapper attaches no meaning to its
            // value.
            this.webViewClientDelegate.onLoadCode(str);
        }
    }

    @Override
    public void onLoadCodeMessage(int i, String str) {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onLoadCodeMessage(i, str);
        }
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event, View view) {
        if (this.webViewClientDelegate != null) {
            // The MotionEvent reference is passed on as is; this wrapper neither copies nor
            // recycles it.
            return this.webViewClientDelegate.onInterceptTouch(event, view);
        }
        return false;
    }

    /**
     * Both shouldHandle methods default to false when there is no delegate.
     */
    @Override
    public boolean shouldHandleProvider(WebViewProvider provider, String str) {
        if (this.webViewClientDelegate != null) {
            return this.webViewClientDelegate.shouldHandleProvider(provider, str);
        }
        return false;
    }

    @Override
    public boolean shouldHandleUrlPair(String str, String str2) {
        if (this.webViewClientDelegate != null) {
            return this.webViewClientDelegate.shouldHandleUrlPair(str, str2);
        }
        return false;
    }

    @Override
    public void onPageCommit() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onPageCommit();
        }
    }

    @Override
    public boolean onViewTouch(MotionEvent event, View view) {
        if (this.webViewClientDelegate != null) {
            return this.webViewClientDelegate.onViewTouch(event, view);
        }
        return false;
    }

    @Override
    public void onResume() {
        if (this.webViewClientDelegate != null) {
            // The lifecycle calls that follow keep no state in this wrapper; each is forwarded
            // once per call, in the order the caller makes them.
            this.webViewClientDelegate.onResume();
        }
    }

    @Override
    public void onStart() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onStart();
        }
    }

    @Override
    public void onStop() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (this.webViewClientDelegate != null) {
            // The delegate reference survives onDestroy and onDetach, so calls made afterwards are
            // still forwarded to it.
            this.webViewClientDelegate.onDestroy();
        }
    }

    @Override
    public void onClear() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onClear();
        }
    }

    @Override
    public void onReady() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onReady();
        }
    }

    @Override
    public void onAttach() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onAttach();
        }
    }

    @Override
    public boolean isClientSupported() {
        if (this.webViewClientDelegate != null) {
            try {
                // A NoSuchMethodError is printed and mapped to false, the same answer as having no
                // delegate, so false cannot tell the two apart. The delegate is asked again on
                // each call.
                return this.webViewClientDelegate.isClientSupported();
            } catch (NoSuchMethodError error) {
                error.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onDetach() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onDetach();
        }
    }

    @Override
    public void onRefresh() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onRefresh();
        }
    }

    @Override
    public void onReload() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onReload();
        }
    }

    @Override
    public void onFinish() {
        if (this.webViewClientDelegate != null) {
            this.webViewClientDelegate.onFinish();
        }
    }

    @Override
    public Object invokeExtensionWithArgs(String str, Bundle bundle, Object obj, Object obj2, Object obj3, Object obj4) {
        if (this.webViewClientDelegate != null) {
            // All six arguments go to the delegate unchanged; null when there is no delegate, as
            // with invokeExtension.
            return this.webViewClientDelegate.invokeExtensionWithArgs(str, bundle, obj, obj2, obj3, obj4);
        }
        return null;
    }
}
