package com.work.laimi.widget.indicator.buildins.commonnavigator.base;

import android.view.View;

/** The mark under the selected title of a CommonNavigator. */
public interface IPagerIndicator {
    void onPageSelected(View title);
}
