/*
 * Binds each overseas mall product to a list row: its image, its price in its own currency, its
 * RMB amount, its name and its label.
 */
package com.work.laimi.AbroadMall.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.AbroadMallBean;

import java.util.List;

public class AdapterAbroadMall extends BaseQuickAdapter<AbroadMallBean.DataBean, BaseViewHolder> {
    /**
     * Glide uses this activity to tie image loads to its lifecycle.
     */
    private Activity activity;

    public AdapterAbroadMall(Activity activity, int layoutResId, @Nullable List<AbroadMallBean.DataBean> datas) {
        super(layoutResId, datas);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, AbroadMallBean.DataBean item) {
        Glide.with(activity).load(item.getGoodsImgUrl()).asBitmap().fitCenter().into((ImageView) helper.getView(R.id.ivImg));
        // The foreign price reads code, colon, then amount, for example "USD:12.5". The RMB line
        // is prefixed with "￥".
        helper.setText(R.id.tvPrice1,item.getCurrercyCode()+":"+item.getPrice());
        helper.setText(R.id.tvPrice2,"￥"+item.getRmbAmount());
        helper.setText(R.id.tvTitle,item.getName());
        helper.setText(R.id.tvMark,item.getLabel());
    }
}
