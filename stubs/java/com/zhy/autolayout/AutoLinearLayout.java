// Stand-in for AutoLayout (com.zhy.autolayout) AutoLinearLayout, not served on Maven Central: the callers only use it as
// a LinearLayout (click listener, visibility); the library's px-to-screen scaling is not carried over.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
