package com.work.laimi.bean;

import java.util.List;

/**
 * 京东订单
 */
public class JdOrderBean {

    private String order_status;
    private List<JdOrderBean> list;

    public String getOrder_status() {
        return order_status;
    }

    public List<JdOrderBean> getList() {
        return list;
    }
}
