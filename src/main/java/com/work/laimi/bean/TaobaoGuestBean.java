/*
 * Wraps a list of product entries, each with id, picture, title, user type, final price, coupon
 * amount, commission and its rate, volume, a boolean flag, coupon info of unspecified type and a
 * list of extra image URLs. The shown code assigns none of these fields, so every getter returns
 * its default: null, or false for the boolean.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 淘宝客商品
 */
public class TaobaoGuestBean {

    private List<TaobaoGuesChildtBean> list;

    public List<TaobaoGuesChildtBean> getList() {
        return list;
    }

    public static class TaobaoGuesChildtBean {

        private String num_iid;
        private String pict_url;
        private String title;
        private String user_type;
        private String zk_final_price;
        private String coupon_amount;
        private String commission;
        private String volume;
        private boolean is_tmall;
        /**
         * Declared as Object, so callers must check its runtime type before use.
         */
        private Object coupon_info;
        private String commission_rate;
        /**
         * Null when unset, not an empty list; check it before taking the first image.
         */
        private List<String> small_images;

        public String getNum_iid() {
            return num_iid;
        }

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

        public boolean isIs_tmall() {
            return is_tmall;
        }

        public Object getCoupon_info() {
            return coupon_info;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public List<String> getSmall_images() {
            return small_images;
        }
    }
}
