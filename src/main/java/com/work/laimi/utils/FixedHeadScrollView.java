/*
 * A ScrollView subclass that adds only the constructors used from code and from XML layouts, plus
 * a nested callback interface that takes a vertical offset.
 */
package com.work.laimi.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FixedHeadScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollChanged(int y);
    }

    public FixedHeadScrollView(Context context) {
        super(context);
    }

    public FixedHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
