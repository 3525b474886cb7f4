/*
 * Shows card transaction bills one per row, writing order number, creation time, transaction
 * amount, credited amount, total fee and order state straight from the bean's public fields.
 */
package com.work.laimi.adapter;

import android.content.Context;

import com.work.laimi.R;
import com.work.laimi.bean.CardBillListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CardBillAdapter extends CommonAdapter<CardBillListBean> {

    public CardBillAdapter(Context context, int layoutId, List<CardBillListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final CardBillListBean bean, int position) {

        // Every value goes through string concatenation, so a null field shows as the text null
        // instead of throwing.
        holder.setText(R.id.tv_number,"订单号："+bean.orderNo);
        holder.setText(R.id.tv_time_text,bean.createTime);

        holder.setText(R.id.tv_bill_money,"交易金额："+bean.amount+ "元");
        holder.setText(R.id.tv_bill_money_2,"到账金额："+bean.factAmt+ "元");
        holder.setText(R.id.tv_bill_money_3,"手续费："+bean.feetotal+ "元");
        holder.setText(R.id.tv_bill_money_4,"订单状态："+bean.states);
    }

}
