/*
 * Maps a Pinduoduo order onto the shared order row and shows the status description supplied by
 * the server as it is.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.view.View;

import com.work.laimi.bean.PddOrderBean;

/**
 * 拼多多订单adapter
 */
public class PddOrderAdapter extends OrderListAdapter<PddOrderBean> {
    public PddOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(View view, PddOrderBean item) {
        show(view, item.getGoods_thumbnail_url(), item.getGoods_name(), item.getOrder_sn(), item.getOrder_create_time(),
                item.getOrder_amount(), item.getPromotion_amount(), item.getOrder_status_desc());
    }
}
