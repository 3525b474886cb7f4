/*
 * Holds an order number together with a nested PayOpenVipWxBean result.
 */
package com.work.laimi.bean;

public class WxBean {

    public PayOpenVipWxBean result;
    public String orderNo;
}
