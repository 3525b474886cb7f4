/*
 * Binds each balance record to a list row: order number, creation time, amount, status description
 * and total fee are written as labelled text, and an icon chosen by the record's status is loaded
 * into the row with Glide.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.work.laimi.R;
import com.work.laimi.bean.MineBalanceListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BalanceListAdapter extends CommonAdapter<MineBalanceListBean.ContentBean> {

    /**
     * Kept only for Glide.with in convert; it is the same context handed to the base adapter.
     */
    private Context context;

    public BalanceListAdapter(Context context, int layoutId, List<MineBalanceListBean.ContentBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    /**
     * Called by CommonAdapter for every row it binds; amount and fee are appended as they come
     * from the getters, so an amount of 12.5 shows as 12.5 followed by the yuan suffix.
     */
    @Override
    protected void convert(ViewHolder holder, MineBalanceListBean.ContentBean contentBean, int position) {

        ((TextView)holder.getView(R.id.tv_number)).setText("订单号："+contentBean.getOrderNo());
        ((TextView)holder.getView(R.id.tv_time_text)).setText(contentBean.getCreateTime());
        ((TextView)holder.getView(R.id.tv_type_money)).setText(contentBean.getAmount() + "元");
        ((TextView)holder.getView(R.id.tv_status)).setText("状态："+ contentBean.getDesc());
        ((TextView)holder.getView(R.id.tv_status_st)).setText("总手续费："+ contentBean.getHandlingFee()+"元");

        // 状态 0 显示入账图标，其余显示出账图标
        if (contentBean.getStatus() == 0) {
            Glide.with(context).load(R.drawable.ic_balance_ruzhang).into((ImageView) holder.getView(R.id.iv_type));
        } else {
            Glide.with(context).load(R.drawable.ic_balance_chuzhang).into((ImageView) holder.getView(R.id.iv_type));
        }
    }
}
