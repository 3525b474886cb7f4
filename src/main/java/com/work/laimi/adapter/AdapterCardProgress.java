/*
 * Fills each card-progress row from one CardProgressBean.DataBean. The bank name, amount, rake and
 * status strings are shown as given, and the applicant's phone and name get fixed Chinese labels.
 */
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
        helper.setText(R.id.bankName, item.getBankName());
        // A null phone or name shows as the text null after the label, because string
        // concatenation turns null into that word.
        helper.setText(R.id.clientPhone, "办卡人电话:" + item.getClientPhone());
        helper.setText(R.id.clientName, "办卡人姓名:" + item.getClientName());
        // Amount, rake and status are passed straight through, so any formatting must already be
        // in the bean values.
        helper.setText(R.id.cardAmount,  item.getCardAmount());
        helper.setText(R.id.isRake,  item.getIsRake());
        helper.setText(R.id.status,  item.getStatus());

    }
}
