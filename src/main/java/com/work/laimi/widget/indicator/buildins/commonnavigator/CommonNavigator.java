/*
 * Lays the adapter's title views side by side in a horizontally scrolling row and places the
 * adapter's indicator over the whole area. setAdapter rebuilds both from the adapter and replays
 * the last selection. onPageSelected calls onSelected on the chosen title and onDeselected on the
 * others, updates each view's selected state and hands the chosen title view to the indicator.
 * mSelected carries the selection across adapter changes.
 */
package com.work.laimi.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.work.laimi.widget.indicator.abs.IPagerNavigator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerIndicator;
import com.work.laimi.widget.indicator.buildins.commonnavigator.base.IPagerTitleView;

/** A horizontally scrolling row of the adapter's titles over its indicator; the selected title is marked. */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    /**
     * When true, onDeselected goes only to titles still marked selected, instead of to every
     * unselected title.
     */
    private boolean mSkimOver;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        mTitleContainer = new LinearLayout(context);
        // The row wraps its content in width, so it scrolls once the titles together are wider
        // than the navigator.
        scroll.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        // Old titles and the old indicator view are removed first, so repeated setAdapter calls do
        // not stack views.
        mTitleContainer.removeAllViews();
        if (mIndicator instanceof View) {
            removeView((View) mIndicator);
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                View view = (View) title;
                // 24 pixels on each side; LinePagerIndicator in MODE_WRAP_CONTENT subtracts these
                // paddings from the title width.
                view.setPadding(24, 0, 24, 0);
                mTitleContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            // Added after the scroll view, so it is drawn on top of the titles.
            addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            // The saved selection is clamped to the new count; e.g. a saved 5 with 3 titles
            // selects index 2.
            onPageSelected(Math.min(mSelected, count - 1));
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mTitleContainer.getChildAt(i);
            if (view instanceof IPagerTitleView) {
                // onSelected and onDeselected run before setSelected, so inside them isSelected
                // still gives the previous state.
                if (i == position) {
                    ((IPagerTitleView) view).onSelected(i, count);
                } else if (!mSkimOver || view.isSelected()) {
                    ((IPagerTitleView) view).onDeselected(i, count);
                }
                view.setSelected(i == position);
            }
        }
        if (mIndicator != null && position < count) {
            mIndicator.onPageSelected(mTitleContainer.getChildAt(position));
        }
    }
}
