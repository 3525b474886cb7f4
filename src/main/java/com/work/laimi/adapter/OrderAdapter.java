/*
 * Maps a Taobao order onto the shared order row.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.view.View;

import com.work.laimi.bean.OrderGuestNewBean;

/**
 * 淘宝订单adapter
 */
public class OrderAdapter extends OrderListAdapter<OrderGuestNewBean.OrderBean> {
    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(View view, OrderGuestNewBean.OrderBean item) {
        // tk_status 3 reads 已结算, 13 reads 已失效, and any other value, null included, reads 已付款.
        String status = "3".equals(item.getTk_status()) ? "已结算" : "13".equals(item.getTk_status()) ? "已失效" : "已付款";
        show(view, item.getItem_img(), item.getItem_title(), item.getTrade_id(), item.getCreate_time(),
                item.getAlipay_total_price(), item.getTotal_commission_fee(), status);
    }
}
