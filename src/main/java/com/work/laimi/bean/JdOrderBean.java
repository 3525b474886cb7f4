/*
 * Order bean that nests its own type. The outer object holds a status and a list of entries, and
 * each entry has order number, goods name, image, amount, commission and time.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 京东订单
 */
public class JdOrderBean {

    private String order_status;
    private List<JdOrderBean> list;
    /**
     * Six string fields share one declaration, and each has a one-line getter below.
     */
    private String order_sn, goods_name, goods_img, order_amount, commission, order_time;

    public String getOrder_sn() { return order_sn; }

    public String getGoods_name() { return goods_name; }

    public String getGoods_img() { return goods_img; }

    public String getOrder_amount() { return order_amount; }

    public String getCommission() { return commission; }

    public String getOrder_time() { return order_time; }

    public String getOrder_status() {
        return order_status;
    }

    public List<JdOrderBean> getList() {
        return list;
    }
}
