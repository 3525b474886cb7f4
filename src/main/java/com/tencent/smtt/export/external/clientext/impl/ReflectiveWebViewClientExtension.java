/*
 * Supplies DelegatingWebViewClientExtension's delegate, either passed in or built by
 * DexLoader.newInstance from a class name; a non-matching instance fails the cast with
 * ClassCastException.
 */
package com.tencent.smtt.export.external.clientext.impl;

import com.tencent.smtt.export.external.clientext.WebViewClientExtension;
import com.tencent.smtt.export.external.DexLoader;

public abstract class ReflectiveWebViewClientExtension extends DelegatingWebViewClientExtension {
    public ReflectiveWebViewClientExtension(WebViewClientExtension clientDelegate) {
        this.webViewClientDelegate = clientDelegate;
    }

    public ReflectiveWebViewClientExtension(DexLoader dexLoader) {
        this.webViewClientDelegate = (WebViewClientExtension) dexLoader.newInstance("com.tencent.smtt.webkit.WebViewClientExtension");
    }
}
