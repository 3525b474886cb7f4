/*
 * Plain response holder for a result type, an order number and a payment URL.
 */
package com.work.laimi.bean;

public class QuickOrderBean {

    public int resultType;
    public String orderNo;
    public String payUrl;
}
