/*
 * Fills each income row with an order's number, amount, name, phone and creation time. Each value
 * is copied straight from the item with no formatting.
 */
package com.work.laimi.AbroadMall.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.QureDevided;

import java.util.List;

public class AdapterMallIncome extends BaseQuickAdapter<QureDevided.DataBean.ContentBean, BaseViewHolder> {
    private Activity activity;

    public AdapterMallIncome(Activity activity, int layoutResId, @Nullable List<QureDevided.DataBean.ContentBean> datas) {
        super(layoutResId, datas);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, QureDevided.DataBean.ContentBean item) {
        // Values are passed as they are, so a null field shows as empty text.
        helper.setText(R.id.tvOrderNo,item.getOrderNo());
        helper.setText(R.id.tvPrice,item.getRokeAmt());
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvPhone,item.getPhone());
        helper.setText(R.id.tvTime,item.getCreateTime());
    }
}
