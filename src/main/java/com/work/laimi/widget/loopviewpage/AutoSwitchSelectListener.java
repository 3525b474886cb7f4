/*
 * Callback for a card becoming the current page, given its position and item.
 */
package com.work.laimi.widget.loopviewpage;

/**
 * 卡片切换到某一页
 */
public interface AutoSwitchSelectListener<T> {
    void onCardSelected(int position, T item);
}
