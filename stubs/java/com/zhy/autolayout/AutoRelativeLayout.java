// Stand-in for AutoLayout (com.zhy.autolayout) AutoRelativeLayout, not served on Maven Central: the callers only use it as
// a RelativeLayout (click listener, visibility); the library's px-to-screen scaling is not carried over.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
