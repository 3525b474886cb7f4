package com.work.laimi.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.CardProgressBean;

import java.util.List;

public class AdapterCardProgress extends BaseQuickAdapter<CardProgressBean.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterCardProgress(Activity activity, int layoutResId, @Nullable List<CardProgressBean.DataBean> data) {
        super( layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardProgressBean.DataBean item) {
        helper.a(R.id.bankName, item.getBankName());
        helper.a(R.id.clientPhone, "办卡人电话:" + item.getClientPhone());
        helper.a(R.id.clientName, "办卡人姓名:" + item.getClientName());
        helper.a(R.id.cardAmount,  item.getCardAmount());
        helper.a(R.id.isRake,  item.getIsRake());
        helper.a(R.id.status,  item.getStatus());

    }
}
