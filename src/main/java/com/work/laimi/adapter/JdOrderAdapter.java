/*
 * Maps a JD order onto the shared order row and turns its numeric status into a label.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.view.View;

import com.work.laimi.bean.JdOrderBean;

/**
 * 京东订单adapter
 */
public class JdOrderAdapter extends OrderListAdapter<JdOrderBean> {
    public JdOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(View view, JdOrderBean item) {
        // Status 14 or lower reads 已失效, 18 reads 已结算, 15 reads 待付款, and 16, 17 or anything above
        // 18 reads 已付款. A non-numeric status throws NumberFormatException.
        int status = Integer.valueOf(item.getOrder_status());
        show(view, item.getGoods_img(), item.getGoods_name(), item.getOrder_sn(), item.getOrder_time(), item.getOrder_amount(),
                item.getCommission(), status <= 14 ? "已失效" : status == 18 ? "已结算" : status == 15 ? "待付款" : "已付款");
    }
}
