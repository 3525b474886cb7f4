/*
 * Serializable wrapper for a list of goods items with price, coupon, commission rate, picture URLs
 * and volume, named after the JSON keys.
 */
package com.work.laimi.bean;

import java.io.Serializable;
import java.util.List;

public class BkBean implements Serializable {

    public List<BKItem> list;

    /**
     * BKItem is a non-static inner class, so Java serialization of an item also writes its
     * enclosing BkBean.
     */
    public class BKItem implements Serializable {
        public String create_time;
        public String goods_id;
        public String goods_name;
        public String zk_final_price;
        public String coupon_amount;
        public String commission_rate;
        public String pict_url;
        public String description;
        public String volume;
        public List<String> small_images;
    }
}
