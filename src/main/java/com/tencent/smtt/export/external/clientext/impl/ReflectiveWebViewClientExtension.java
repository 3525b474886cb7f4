package com.tencent.smtt.export.external.clientext.impl;

import com.tencent.smtt.export.external.clientext.WebViewClientExtension;
import com.tencent.smtt.export.external.d;

public abstract class ReflectiveWebViewClientExtension extends DelegatingWebViewClientExtension {
    public ReflectiveWebViewClientExtension(WebViewClientExtension clientDelegate) {
        this.webViewClientDelegate = clientDelegate;
    }

    public ReflectiveWebViewClientExtension(d wrapper) {
        this.webViewClientDelegate = (WebViewClientExtension) wrapper.a("com.tencent.smtt.webkit.WebViewClientExtension");
    }
}
