/*
 * Shows one exchange-rate entry per row: the base currency code as the title and its RMB
 * conversion as the content.
 */
package com.work.laimi.AbroadMall.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.ExchangeRateBean;

import java.util.List;

public class AdapterExchangeRate extends BaseQuickAdapter<ExchangeRateBean.DataBean, BaseViewHolder> {
    private Activity activity;

    public AdapterExchangeRate(Activity activity, int layoutResId, @Nullable List<ExchangeRateBean.DataBean> datas) {
        super(layoutResId, datas);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, ExchangeRateBean.DataBean item) {
        helper.setText(R.id.tvTitle,item.getBaseCurrencyCode());
        // Joins amount, code and RMB value without spaces. For example, base amount 100, code
        // "USD" and CNY amount 700 give "100USD≈700RMB".
        helper.setText(R.id.tvContent,item.getBaseAmount()+item.getBaseCurrencyCode()+"≈"+item.getCnyAmount()+"RMB");
    }
}
