/*
 * Declares the callbacks that a web view's chrome-side client answers. They cover window creation,
 * custom views, lifecycle events, file choosing, popups, headers, password saving and downloads.
 * WebViewProvider takes one of these through setChromeClient, returns it from getChromeClient, and
 * passes itself into several of these calls. DelegatingWebChromeClient implements the interface by
 * forwarding calls to another instance of the same type.
 */
package com.tencent.smtt.export.external.clientext;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;

import java.util.HashMap;

public interface WebChromeClientExtension {
    int STATE_MINUS_3 = -3;
    int STATE_MINUS_2 = -2;
    int STATE_MINUS_1 = -1;

    /**
     * DelegatingWebChromeClient returns its wrapped delegate here, so the result may be null or
     * another implementation of this interface.
     */
    Object getExtensionObject();

    boolean createWindow(String str, String str2, String str3, boolean z, Message message);

    void addCustomView(View view, ViewGroup.LayoutParams layoutParams);

    boolean postRunnable(Runnable runnable);

    void onProgressChanged(int i);

    Object invokeExtension(String str, Bundle bundle);

    void onResume();

    void onStart();

    void onStop();

    void onDestroy();

    void onPause();

    void init();

    Context getContext();

    void onHideCustomView();

    /**
     * DelegatingWebChromeClient calls this and onSavePassword inside a NoSuchMethodError guard,
     * and it stops calling either one for good once that call throws an error naming it.
     */
    void openFileChooser(ValueCallback<Uri[]> valueCallback, String str, String str2);

    void setWebViewProvider(WebViewProvider webViewProvider);

    void showPopup(WebViewProvider webViewProvider, IX5WebViewBase.HitTestResult hitTestResult);

    void showPopupWithExtras(WebViewProvider webViewProvider, IX5WebViewBase.HitTestResult hitTestResult, Bundle bundle);

    void setHeaders(WebViewProvider webViewProvider, HashMap<String, String> hashMap);

    void setTitle(String str);

    /**
     * Overloads setHeaders without the provider argument; the delegating client forwards each
     * overload to its own counterpart on the delegate.
     */
    void setHeaders(HashMap<String, String> hashMap);

    boolean onSavePassword(ValueCallback<String> valueCallback, String str, String str2, String str3, String str4, String str5, boolean z);

    boolean handleDownload(WebViewProvider webViewProvider, String str, String str2, JsResult jsResult);

    boolean onExceededDatabaseQuota(String str, long j, MediaAccessPermissionsCallback callback);

    void setMaxQuota(long j);

    View getWebView();

    void detachWebView(WebViewProvider webViewProvider);

    void updateHeaders(WebViewProvider webViewProvider, HashMap<String, String> hashMap);

    void setOrigin(String str);
}
