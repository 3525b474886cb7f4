package com.work.laimi.bean;

import java.util.List;

/**
 * 淘宝订单
 */
public class OrderGuestNewBean {

    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public static class OrderBean {
    }
}
