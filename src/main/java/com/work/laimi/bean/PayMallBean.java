/*
 * Immutable values for a mall payment request: user, card number, currency code, rate, quantity,
 * amount, goods number and name, and address, each a string set once in the constructor.
 */
package com.work.laimi.bean;

public class PayMallBean {

    private String userId;
    private String cardNo;
    private String currencyCode;
    private String rate;
    private String quantity;
    /**
     * No check ties amount to quantity or rate; whatever the caller passes is kept as given.
     */
    private String amount;
    private String goodsNo;
    private String goodsName;
    private String address;

    /**
     * Nine parameters of the same type: the compiler cannot catch swapped arguments, so callers
     * must keep this exact order.
     */
    public PayMallBean(String userId, String cardNo, String currencyCode, String rate, String quantity, String amount, String goodsNo, String goodsName, String address) {
        this.userId = userId;
        this.cardNo = cardNo;
        this.currencyCode = currencyCode;
        this.rate = rate;
        this.quantity = quantity;
        this.amount = amount;
        this.goodsNo = goodsNo;
        this.goodsName = goodsName;
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getRate() {
        return rate;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getAmount() {
        return amount;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getAddress() {
        return address;
    }
}
