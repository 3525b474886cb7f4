/*
 * One class serves both as the response holder, through a list of its own type, and as each order
 * in that list, with order number, goods name, thumbnail, amount, promotion amount, status text
 * and creation time, all strings without setters.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 拼多多订单
 */
public class PddOrderBean {

    private List<PddOrderBean> list;
    private String order_sn, goods_name, goods_thumbnail_url, order_amount, promotion_amount, order_status_desc, order_create_time;

    public String getOrder_sn() { return order_sn; }

    public String getGoods_name() { return goods_name; }

    public String getGoods_thumbnail_url() { return goods_thumbnail_url; }

    public String getOrder_amount() { return order_amount; }

    public String getPromotion_amount() { return promotion_amount; }

    public String getOrder_status_desc() { return order_status_desc; }

    public String getOrder_create_time() { return order_create_time; }

    public List<PddOrderBean> getList() {
        return list;
    }
}
