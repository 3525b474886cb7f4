/*
 * Holds a list of goods entries in which every field is a string, prices and rates included.
 */
package com.work.laimi.bean;

import java.util.List;

public class ZeroBuyBean {

    public List<Item> list;

    /**
     * Item is a non-static inner class, so each instance is tied to an enclosing ZeroBuyBean.
     */
    public class Item {

        public String goods_id;
        public String goods_name;
        public String pict_url;
        public String small_images;
        public String commission_rate;
        public String coupon_amount;
        public String zk_final_price;
        public String description;
        public String subsidy_amount;
        public String create_time;
        public String volume;
    }
}
