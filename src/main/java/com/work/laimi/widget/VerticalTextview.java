/*
 * A TextSwitcher that is its own factory: makeView supplies single-line TextViews, and setting the
 * factory in the constructor lets setText work as soon as the view is built.
 */
package com.work.laimi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 竖直滚动的文字 (TextSwitcher)
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        return textView;
    }
}
