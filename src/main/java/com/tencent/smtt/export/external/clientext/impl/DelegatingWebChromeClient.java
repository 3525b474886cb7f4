/*
 * Forwards WebChromeClientExtension calls to an optional delegate of the same type, set through
 * setChromeClientDelegate or by a subclass. With no delegate, boolean calls answer false, object
 * calls answer null and void calls do nothing. openFileChooser and onSavePassword catch a
 * NoSuchMethodError that names them and record it in static flags, so after one failure no
 * instance calls that method again. createWindow catches such errors without recording them. init,
 * onExceededDatabaseQuota and setMaxQuota are answered here without reaching the delegate.
 */
package com.tencent.smtt.export.external.clientext.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.clientext.WebChromeClientExtension;
import com.tencent.smtt.export.external.clientext.WebViewProvider;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;

import java.util.HashMap;

public class DelegatingWebChromeClient implements WebChromeClientExtension {
    // Cleared once the delegate turns out not to provide the method.
    private static boolean sOpenFileChooserSupported = true;
    /**
     * Same one-way switch, for onSavePassword. Being static, neither flag is reset by
     * setChromeClientDelegate, so a new delegate that does provide the method still won't get the
     * call.
     */
    private static boolean sOnSavePasswordSupported = true;
    /**
     * Null until assigned; each forwarding method reads it afresh on every call, so it can be
     * swapped or cleared between calls.
     */
    protected WebChromeClientExtension chromeClientDelegate;

    @Override
    public boolean createWindow(String url, String name, String features, boolean dialog, Message resultMsg) {
        if (chromeClientDelegate != null) {
            try {
                // A NoSuchMethodError here is printed and turned into false, but no flag records
                // it, so the delegate is tried again on every later call.
                return this.chromeClientDelegate.createWindow(url, name, features, dialog, resultMsg);
            } catch (NoSuchMethodError error) {
                error.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public Context getContext() {
        if (this.chromeClientDelegate != null) {
            // With no delegate this returns null, so callers cannot assume a Context is available.
            return this.chromeClientDelegate.getContext();
        }
        return null;
    }

    @Override
    public View getWebView() {
        if (this.chromeClientDelegate != null) {
            return this.chromeClientDelegate.getWebView();
        }
        return null;
    }

    @Override
    public Object getExtensionObject() {
        // Returns the wrapped delegate itself, not this wrapper; null when none is set.
        return this.chromeClientDelegate;
    }

    @Override
    public void addCustomView(View view, ViewGroup.LayoutParams customViewParams) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.addCustomView(view, customViewParams);
        }
    }

    @Override
    public boolean postRunnable(Runnable runnable) {
        if (this.chromeClientDelegate != null) {
            // False means either that there is no delegate or that the delegate returned false; in
            // the first case the runnable is not run here.
            return this.chromeClientDelegate.postRunnable(runnable);
        }
        return false;
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.onProgressChanged(newProgress);
        }
    }

    @Override
    public Object invokeExtension(String method, Bundle args) {
        if (this.chromeClientDelegate != null) {
            return this.chromeClientDelegate.invokeExtension(method, args);
        }
        return null;
    }

    @Override
    public void onResume() {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.onResume();
        }
    }

    @Override
    public void onStart() {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.onStart();
        }
    }

    @Override
    public void onStop() {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.onPause();
        }
    }

    /**
     * init is not forwarded, so the delegate's own init is never triggered through this wrapper.
     */
    @Override
    public void init() {
    }

    @Override
    public void onHideCustomView() {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.onHideCustomView();
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri[]> filePathCallback, String acceptType, String capture) {
        // Example: the first call reaches the delegate and throws a NoSuchMethodError whose
        // message contains openFileChooser. The flag is cleared, and this call and every later one
        // on any instance then return without touching filePathCallback.
        if (this.chromeClientDelegate != null && sOpenFileChooserSupported) {
            try {
                this.chromeClientDelegate.openFileChooser(filePathCallback, acceptType, capture);
            } catch (NoSuchMethodError error) {
                // A null message, or one that names a different method, is rethrown with the flag
                // left set, so unrelated linkage errors from inside the delegate still surface.
                if (error.getMessage() == null || !error.getMessage().contains("openFileChooser")) {
                    throw error;
                }
                sOpenFileChooserSupported = false;
            }
        }
    }

    /**
     * Accepts null, which returns every forwarding method to its no-delegate default.
     */
    public void setChromeClientDelegate(WebChromeClientExtension embeddedClient) {
        this.chromeClientDelegate = embeddedClient;
    }

    public WebChromeClientExtension getChromeClientDelegate() {
        return this.chromeClientDelegate;
    }

    @Override
    public void setWebViewProvider(WebViewProvider provider) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.setWebViewProvider(provider);
        }
    }

    @Override
    public void showPopup(WebViewProvider provider, IX5WebViewBase.HitTestResult hitTestResult) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.showPopup(provider, hitTestResult);
        }
    }

    @Override
    public void showPopupWithExtras(WebViewProvider provider, IX5WebViewBase.HitTestResult hitTestResult, Bundle extras) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.showPopupWithExtras(provider, hitTestResult, extras);
        }
    }

    @Override
    public void setHeaders(WebViewProvider provider, HashMap<String, String> hashMap) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.setHeaders(provider, hashMap);
        }
    }

    @Override
    public void setTitle(String title) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.setTitle(title);
        }
    }

    /**
     * Each setHeaders overload forwards to the matching overload on the delegate.
     */
    @Override
    public void setHeaders(HashMap<String, String> hashMap) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.setHeaders(hashMap);
        }
    }

    @Override
    public boolean onSavePassword(ValueCallback<String> resultMsg, String host, String username, String password, String previousPassword, String nextPassword, boolean passwordChanged) {
        // Works like openFileChooser: once a NoSuchMethodError naming onSavePassword clears the
        // flag, this returns false without consulting the delegate.
        if (this.chromeClientDelegate != null && sOnSavePasswordSupported) {
            try {
                return this.chromeClientDelegate.onSavePassword(resultMsg, host, username, password, previousPassword, nextPassword, passwordChanged);
            } catch (NoSuchMethodError error) {
                if (error.getMessage() == null || !error.getMessage().contains("onSavePassword")) {
                    throw error;
                }
                sOnSavePasswordSupported = false;
            }
        }
        // Reached when there is no delegate, when the flag is already cleared, or right after
        // clearing it. In those cases false does not reflect any decision by the delegate.
        return false;
    }

    @Override
    public boolean handleDownload(WebViewProvider provider, String url, String header, JsResult jsResult) {
        if (this.chromeClientDelegate != null) {
            return this.chromeClientDelegate.handleDownload(provider, url, header, jsResult);
        }
        return false;
    }

    @Override
    public boolean onExceededDatabaseQuota(String url, long totalQuota, MediaAccessPermissionsCallback callback) {
        // Answers false without forwarding and without invoking callback, whatever delegate is
        // set.
        return false;
    }

    /**
     * The quota value is dropped here; the delegate never sees it.
     */
    @Override
    public void setMaxQuota(long maxQuota) {
    }

    @Override
    public void detachWebView(WebViewProvider view) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.detachWebView(view);
        }
    }

    @Override
    public void updateHeaders(WebViewProvider view, HashMap<String, String> headers) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.updateHeaders(view, headers);
        }
    }

    @Override
    public void setOrigin(String host) {
        if (this.chromeClientDelegate != null) {
            this.chromeClientDelegate.setOrigin(host);
        }
    }
}
