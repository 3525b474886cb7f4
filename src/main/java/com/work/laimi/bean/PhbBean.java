/*
 * Read-only ranked product entry: picture URL, title, user type, final price, coupon amount,
 * commission and volume, all kept as strings. Arithmetic or sorting by price needs parsing first;
 * as text, "9.9" sorts after "10.5".
 */
package com.work.laimi.bean;

/**
 * 排行榜商品
 */
public class PhbBean {

    private String pict_url;
    private String title;
    private String user_type;
    private String zk_final_price;
    private String coupon_amount;
    private String commission;
    private String volume;

    public String getPict_url() {
        return pict_url;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCommission() {
        return commission;
    }

    public String getVolume() {
        return volume;
    }
}
