/*
 * Read-only recommended item: item id, picture URL, title, final price and coupon amount as
 * strings, none of which the shown code assigns.
 */
package com.work.laimi.bean;

public class Recommendbean {

    private String num_iid;
    private String pict_url;
    private String title;
    private String zk_final_price;
    private String coupon_amount;

    public String getNum_iid() {
        return num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getTitle() {
        return title;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }
}
