/*
 * One product listing with read-only string fields: item id, picture URL, title, `jdd_num`,
 * `jdd_price`, original price, sold count and commission.
 */
package com.work.laimi.bean;

/**
 * 聚划算拼团
 */
public class JhsListbean {

    private String item_id;
    private String pict_url;
    private String title;
    private String jdd_num;
    private String jdd_price;
    private String orig_price;
    private String sell_num;
    private String commission;

    /**
     * All numbers here are kept as strings, so callers must parse them before doing arithmetic.
     */
    public String getItem_id() {
        return item_id;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getTitle() {
        return title;
    }

    public String getJdd_num() {
        return jdd_num;
    }

    public String getJdd_price() {
        return jdd_price;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getCommission() {
        return commission;
    }
}
