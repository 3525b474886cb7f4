/*
 * Declares the settings a web view exposes through WebViewProvider.getSettings. Most are boolean
 * switches, plus a cache mode int, a host allow-list, extra headers and a user-agent override.
 * Only five options have matching is- readers: images, JavaScript, zoom support, built-in zoom
 * controls and wide viewport. The other options can be written but not read back through this
 * interface.
 */
package com.tencent.smtt.export.external.clientext;

import java.util.List;
import java.util.Map;

public interface WebSettingsExtension {
    void setAllowContentAccess(boolean z);

    void setAllowFileAccess(boolean z);

    void setAllowFileAccessFromFileURLs(boolean z);

    void setAllowUniversalAccessFromFileURLs(boolean z);

    void setBuiltInZoomControls(boolean z);

    void setCacheMode(int i);

    void setDatabaseEnabled(boolean z);

    void setDisplayZoomControls(boolean z);

    void setDomStorageEnabled(boolean z);

    void setGeolocationEnabled(boolean z);

    void setJavaScriptCanOpenWindowsAutomatically(boolean z);

    void setJavaScriptEnabled(boolean z);

    void setLoadWithOverviewMode(boolean z);

    void setMediaPlaybackRequiresUserGesture(boolean z);

    void setMixedContentAllowed(boolean z);

    void setNeedInitialFocus(boolean z);

    void setPluginsEnabled(boolean z);

    void setSaveFormData(boolean z);

    void setSavePassword(boolean z);

    void setSupportMultipleWindows(boolean z);

    void setSupportZoom(boolean z);

    void setUseWideViewPort(boolean z);

    /**
     * Takes the hosts as one batch and reports a boolean outcome whose meaning is left to each
     * implementation.
     */
    boolean addAllowedHosts(List<String> list);

    void setOffscreenPreRaster(boolean z);

    void setExtraHeaders(Map<String, String> map);

    /**
     * Carries the override switch and the user-agent string together, so both change in one call.
     */
    void setUserAgentOverride(boolean z, String str);

    boolean isLoadsImagesAutomatically();

    void setLoadsImagesAutomatically(boolean z);

    boolean isJavaScriptEnabled();

    boolean isSupportZoom();

    boolean isBuiltInZoomControls();

    boolean isUseWideViewPort();

    void setSafeBrowsingEnabled(boolean z);

    void setAcceptThirdPartyCookies(boolean z);

    void setShowFormWarning(boolean z);

    void setHardwareAccelerated(boolean z);

    void setUseLegacyRendering(boolean z);

    void setSupportsBackgroundPlayback(boolean z);

    void setPriorityOverride(boolean z);
}
