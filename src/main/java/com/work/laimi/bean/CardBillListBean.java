/*
 * One bill row: order number, user, status, amounts, fee total, receiving card and creation time,
 * with every value except id stored as a string.
 */
package com.work.laimi.bean;

public class CardBillListBean {

    public long id;
    public String orderNo;
    public String userId;
    public String states;
    public String factAmt;
    public String amount;
    public String feetotal;
    public String receCard;
    public String createTime;

}
