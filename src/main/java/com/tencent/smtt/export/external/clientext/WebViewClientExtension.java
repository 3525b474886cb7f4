/*
 * Declares the notifications a web view sends to its view-side client: page and URL events,
 * resource errors, counters and reports, touch and key dispatch, permission requests and lifecycle
 * steps. WebViewProvider takes one through setViewClient and returns it from getViewClient. Most
 * methods return nothing; the boolean ones let the client answer a touch, key, request or
 * permission. The two invokeExtension methods carry a call named by a string together with a
 * Bundle. DelegatingWebViewClientExtension implements every method by forwarding it to another
 * instance.
 */
package com.tencent.smtt.export.external.clientext;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public interface WebViewClientExtension {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int MODE_1 = 1;

    void reportCodeMessage(int i, int i2, String str);

    void reportCodeMessageFlag(int i, int i2, String str, boolean z);

    void reportCounts(int i, int i2, int i3);

    void reportFlagsView(int i, int i2, boolean z, boolean z2, View view);

    void reportNameValue(int i, String str);

    void reportNameValues(int i, String str, String str2, int i2);

    void reportRange(int i, int i2, int i3, int i4);

    void reportRangeView(int i, int i2, int i3, int i4, View view);

    void setFlag(boolean z);

    void setFlags(boolean z, boolean z2);

    /**
     * Key data arrives as eight separate ints plus a flag and the view rather than as a KeyEvent.
     * The delegating client forwards all ten in the same order and answers false when it has no
     * delegate.
     */
    boolean dispatchKeyEvent(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, boolean z, View view);

    boolean dispatchTouchEvent(MotionEvent motionEvent, View view);

    void onAttach();

    boolean onInterceptTouch(MotionEvent motionEvent, View view);

    void onLoadCode(int i);

    void onLoadCodeMessage(int i, String str);

    /**
     * The delegating client guards this call and stops making it for good once it throws a
     * NoSuchMethodError naming this method.
     */
    void onMetricsSavedCountReceived(String str, boolean z, long j, String str2, int i);

    void onNativeInfo(String[] strArr, int[] iArr, int[] iArr2, int i);

    void onNativeInfoDetailed(String[] strArr, int[] iArr, int[] iArr2, int[] iArr3);

    void onPageCommit();

    void onPageStarted();

    void onProviderMessage(WebViewProvider webViewProvider, String str);

    void onRequest(WebResourceRequest request, WebResourceResponse response, int i);

    void onResourceError(int i, int i2);

    void onUrl(String str);

    void onUrlDetails(String str, String str2, String str3, int i);

    void onUrlFlag(String str, String str2, boolean z, String str3);

    void onUrlPair(String str, String str2);

    void onViewAttached(View view);

    boolean shouldHandleProvider(WebViewProvider webViewProvider, String str);

    boolean onViewTouch(MotionEvent motionEvent, View view);

    void onError(int i);

    /**
     * Both this and isClientSupported are called under a NoSuchMethodError catch in the delegating
     * client, which answers false when the error occurs.
     */
    boolean interceptRequest(String str, JsResult jsResult);

    boolean onPermissionRequest(String str, String[] strArr, ValueCallback<Boolean> valueCallback, boolean z);

    void onReady();

    void onResume();

    void onStart();

    void onStop();

    void onDestroy();

    void onClear();

    boolean shouldHandleUrlPair(String str, String str2);

    boolean isClientSupported();

    void onDetach();

    Object invokeExtension(String str, Bundle bundle);

    void onRefresh();

    void onReload();

    void onFinish();

    Object invokeExtensionWithArgs(String str, Bundle bundle, Object obj, Object obj2, Object obj3, Object obj4);

    void onEvent();
}
