/*
 * A ScrollView that passes each new vertical scroll offset to one optional listener, after the
 * superclass has handled the change.
 */
package com.work.laimi.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动距离的 ScrollView
 */
public class MyScrollView extends ScrollView {
    private ScrollListener scrollListener;

    public interface ScrollListener {
        void onScrollChanged(int scrollY);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off.
     */
    public void setScrolListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Passes only t, the new top offset in pixels; the horizontal and old values are
            // dropped.
            scrollListener.onScrollChanged(t);
        }
    }
}
