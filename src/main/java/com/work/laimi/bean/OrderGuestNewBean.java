/*
 * Wraps a list of order entries, each carrying a trade id, item title, image, creation time,
 * status, paid total and commission fee as strings.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 淘宝订单
 */
public class OrderGuestNewBean {

    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public static class OrderBean {
        /**
         * The shown code never assigns these fields, so each getter returns null unless something
         * outside this class sets them.
         */
        private String trade_id, item_title, item_img, create_time, tk_status, alipay_total_price, total_commission_fee;

        public String getTrade_id() { return trade_id; }

        public String getItem_title() { return item_title; }

        public String getItem_img() { return item_img; }

        public String getCreate_time() { return create_time; }

        public String getTk_status() { return tk_status; }

        public String getAlipay_total_price() { return alipay_total_price; }

        public String getTotal_commission_fee() { return total_commission_fee; }
    }
}
