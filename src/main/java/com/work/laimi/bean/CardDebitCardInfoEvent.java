package com.work.laimi.bean;

/**
 * Event wrapping a CardInfoBean. The constructor stores the reference as given.
 */
public class CardDebitCardInfoEvent {
    public CardInfoBean cardInfoBean;

    public CardDebitCardInfoEvent(CardInfoBean cardInfoBean) {
        this.cardInfoBean = cardInfoBean;
    }

}
