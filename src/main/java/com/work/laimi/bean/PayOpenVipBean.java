/*
 * Two public strings with no behavior, both null until assigned.
 */
package com.work.laimi.bean;

public class PayOpenVipBean {

    public String qrCode;//二维码
    public String orderNo;//订单号
}
