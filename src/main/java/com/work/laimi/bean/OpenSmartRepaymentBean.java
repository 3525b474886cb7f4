package com.work.laimi.bean;

public class OpenSmartRepaymentBean {

    public String userId;
    /**
     * Kept as a string, so compare it with "1", not with a number.
     */
    public String isautopay;//是否可以提前申请  0不可以申请  1可以申请
}
