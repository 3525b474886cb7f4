/*
 * Declares the web view itself as its clients drive it: loading pages and data, history and
 * navigation, drawing and bitmap capture, scrolling, script evaluation, selection and many display
 * settings. It ties the other interfaces together. It holds a WebChromeClientExtension and a
 * WebViewClientExtension through paired set and get methods, and exposes a WebSettingsExtension
 * through getSettings. It is handed back to those clients in calls such as showPopup,
 * handleDownload and shouldHandleProvider. Several requests return void and take an
 * android.os.Message or a ValueCallback instead.
 */
package com.tencent.smtt.export.external.clientext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.ISelectionInterface;
import com.tencent.smtt.export.external.interfaces.IX5ScrollListener;
import com.tencent.smtt.export.external.interfaces.IX5WebBackForwardListClient;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.IX5WebHistoryItem;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.IX5WebViewClient;

import java.util.ArrayList;
import java.util.List;

public interface WebViewProvider {
    /**
     * Four groups each reuse the values 0, 1 and 2, so GROUP1_1 equals GROUP2_1. A bare int cannot
     * tell which group it came from, so the group must be known from context.
     */
    int GROUP1_0 = 0;
    int GROUP1_1 = 1;
    int GROUP1_2 = 2;
    int GROUP2_0 = 0;
    int GROUP2_1 = 1;
    int GROUP2_2 = 2;
    int GROUP3_0 = 0;
    int GROUP3_1 = 1;
    int GROUP3_2 = 2;
    int GROUP4_0 = 0;
    int GROUP4_1 = 1;
    int GROUP4_2 = 2;

    void addView(View view, ViewGroup.LayoutParams layoutParams);

    boolean canGoBack();

    boolean canGoForward();

    boolean canvasDraw(Canvas canvas, boolean z);

    int getHistoryIndex();

    int getHistorySize();

    String getTitle();

    void handleMessage(Message message);

    void init(Context context);

    void onClearCache();

    void onPauseTimers();

    /**
     * Pairs with getChromeClient; WebChromeClientExtension.setWebViewProvider accepts a provider,
     * so the two can hold references to each other.
     */
    void setChromeClient(WebChromeClientExtension webChromeClientExtension);

    void setLabel(CharSequence charSequence);

    void setSizes(String str, int i, int i2);

    Object invokeExtension(String str, Bundle bundle);

    void requestImage(String str, String str2, String str3, Message message);

    void loadHtml(String str, String str2, String str3, String str4, String str5);

    void setIndicators(int i, int i2, int i3, int i4, int i5, int i6, Drawable drawable, Drawable drawable2, Drawable drawable3);

    /**
     * Pairs with getViewClient; WebViewClientExtension callbacks such as shouldHandleProvider and
     * onProviderMessage receive a provider back.
     */
    void setViewClient(WebViewClientExtension webViewClientExtension);

    void onClearFormData();

    void scrollTo(int i, int i2);

    void onRestore();

    void setAlpha(int i);

    void setLoadImages(boolean z);

    void onGoForward();

    void onResumeTimers();

    void setAntiAlias(boolean z);

    void onStartLoading();

    void onStopLoading();

    boolean isPaused();

    void onScrollToTop();

    void onClearHistory();

    void setLocationListener(IX5ScrollListener listener);

    void setCallback(IX5WebBackForwardListClient callback);

    void setOffset(int i, int i2);

    boolean hasSelection();

    boolean isOffscreen();

    void onZoomOut();

    void onScrollToBottom();

    void setFavicon(String str);

    void setHorizontalScroll(boolean z);

    void setListener(ISelectionInterface listener);

    void drawContent(Canvas canvas, boolean z, boolean z2);

    void drawContentFull(Canvas canvas, boolean z, boolean z2, boolean z3, boolean z4);

    void onPageUp();

    boolean isRestored();

    void loadData(String str, String str2, String str3, String str4, String str5);

    void setHeaders(String str, List<String> list, boolean z);

    void onReload();

    void onZoomIn();

    void onDestroyView();

    void setBitmapDrawable(Drawable drawable);

    void setVerticalScroll(boolean z, int i);

    boolean isAnimating();

    WebChromeClientExtension getChromeClient();

    /**
     * The settings object has its own interface, WebSettingsExtension; the provider offers only
     * this getter for it, with no setter.
     */
    WebSettingsExtension getSettings();

    WebViewClientExtension getViewClient();

    int getScrollY();

    void onGoBack();

    void setPadding(int i, int i2);

    boolean hasFeature(int i2);

    void onClear();

    /**
     * Unlike evaluateScript, this returns void and takes no callback, so the script's result
     * cannot reach the caller through it.
     */
    void evaluateJavascript(String str, String str2);

    boolean isClipping();

    boolean isPrivateBrowsing();

    boolean isHighlight();

    void setCount(int i);

    boolean hasLongClick();

    void sendMessage(Message message);

    void setBlend(int i);

    void setMinimumSize(int i, int i2);

    void setStrokeWidth(int i);

    void setRotation(int i);

    void setTranslation(int i, int i2);

    int getProgress();

    void setTitleText(CharSequence charSequence);

    void setInitialScale(int i);

    void requestSubsequent(String str, String str2, String str3, Message message);

    Bundle getSavedState();

    void requestDocument(String str, String str2, String str3, Message message);

    int getRotation();

    Point getLastTouch();

    int getScrollX();

    String getOriginalUrl();

    String getHitTestUrl();

    void setDefaultColor(int i);

    /**
     * Because the method is void, the script result can only come back through the
     * ValueCallback<String>, not as a return value.
     */
    void evaluateScript(String str, boolean z, int i, ValueCallback<String> callback);

    boolean isEditable();

    void setBackground(Drawable drawable);

    void setOverlayDrawable(Drawable drawable);

    void setMaxLines(int i);

    void setTextZoom(int i);

    Drawable applyDrawable(Drawable drawable, int i, Bitmap.Config config);

    void setTintDrawable(Drawable drawable);

    int getSelectionIndex();

    boolean isFilter();

    boolean hasFocus();

    int getTextSize();

    void setDithering(boolean z);

    void postMessageWithUrl(String str, Message message);

    void postMessage(String str, Message message);

    Drawable getDrawable(int i, boolean z);

    void onUnselect();

    void onSelect();

    IX5WebViewClient getRenderer();

    IX5WebChromeClient getProviderDetails();

    void dispatchMessage(Message message);

    void loadUrl(String str);

    boolean isDithering();

    void setFullscreen(boolean z);

    /**
     * Reports the outcome only as a boolean; no Bitmap is returned from this call.
     */
    boolean createBitmap(Bitmap.Config config, String str, boolean z, int i, int i2);

    void setSpacing(int i);

    void loadDataWithBase(String str, int i, String str2, String str3);

    void setTextSize(int i);

    void setUserAgent(String str);

    void setFilter(boolean z);

    void setInputEnabled(String str, boolean z);

    void onExit();

    IX5WebHistoryItem getFrameInfo(int i);

    /**
     * Returns a concrete ArrayList of IX5WebViewBase.ImageInfo rather than a List, so callers may
     * use ArrayList methods on it.
     */
    ArrayList<IX5WebViewBase.ImageInfo> getHitTests();

    Bitmap captureBitmap(int i);

    boolean isVisible();

    /**
     * The final modifiers on these parameters have no effect in an interface declaration;
     * implementations may declare them either way.
     */
    void setCacheFlag(final int layer, final int style, final boolean visible);

    void setPalette(int layer);

    int getDepth();

    void setSmoothScroll(boolean enabled);

    void setLongClickEnabled(boolean enabled);

    void setClipping(boolean enabled);

    void onInvalidate();

    void onEdit();

    void setLayer(int layer);

    void setHighlight(boolean highlight);

    void onDetach();

    void fillFlags(int index, boolean[] flags);

    void mergeBitmaps(Bitmap first, Bitmap second, int mode, int w);

    void setOverScroll(boolean enabled);
}
