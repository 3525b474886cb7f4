package com.work.laimi.widget.indicator.abs;

/** What a MagicIndicator shows: a strip of page titles with a page indicator. */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
