/*
 * Holds one IPagerNavigator and forwards page selections to it. setNavigator drops any previous
 * child and, when the navigator is a View, adds it at full size; a navigator that is not a View
 * still receives onPageSelected.
 */
package com.work.laimi.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.work.laimi.widget.indicator.abs.IPagerNavigator;

/** A tab strip: hosts one navigator and tells it which page is selected. */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(IPagerNavigator navigator) {
        mNavigator = navigator;
        removeAllViews();
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageSelected(int position) {
        // Selections made before any navigator is set are dropped.
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }
}
