/*
 * Callback for a tap on a card, given the card's item and its position.
 */
package com.work.laimi.widget.loopviewpage;

/**
 * 点击卡片
 */
public interface AutoSwitchItemClickListener<T> {
    void onCardItemClick(T item, int position);
}
