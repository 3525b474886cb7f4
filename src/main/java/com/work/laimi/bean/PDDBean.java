/*
 * Read-only product entry with id, name, thumbnail, lowest price, coupon discount, commission and
 * sold quantity, all held as strings.
 */
package com.work.laimi.bean;

/**
 * 拼多多商品，价格单位为分
 */
public class PDDBean {

    private String goods_id;
    private String goods_name;
    private String goods_thumbnail_url;
    /**
     * Held in fen, per the class comment: a value of 1990 is 19.90 in whole units, so divide by
     * 100 before display.
     */
    private String min_normal_price;
    private String coupon_discount;
    private String commission;
    private String sold_quantity;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public String getMin_normal_price() {
        return min_normal_price;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public String getCommission() {
        return commission;
    }

    public String getSold_quantity() {
        return sold_quantity;
    }
}
