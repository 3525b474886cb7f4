/*
 * Bank card with public fields plus matching getters. The one-argument constructor sets only
 * `bankCode`, leaving name and card code null.
 */
package com.work.laimi.bean;

/**
 * 银行卡
 */
public class CardInfoBean {

    public String bankCode;
    public String bankName;
    public String cardCode;

    public CardInfoBean() {
    }

    public CardInfoBean(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardCode() {
        return cardCode;
    }
}
