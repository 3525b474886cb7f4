/*
 * Fills one recycled product row per HaoDanBean through CommonAdapter's convert callback. Each row
 * shows a thumbnail, title, struck-through list price, coupon amount, final price, estimated
 * earnings and monthly sales. Estimated earnings scale the bean's tkmoney by a whole-number
 * percentage read from preferences under "rate".
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.bean.HaoDanBean;
import com.work.laimi.cache.NetworkUtil;
import com.work.laimi.cache.PrefsUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class NineAdapterListNew extends CommonAdapter<HaoDanBean> {
    Drawable label;
    /**
     * Always renders exactly two decimals, using the device's default number symbols.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    public NineAdapterListNew(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, HaoDanBean bean, int position) {
        ImageView image = holder.getView(R.id.image);
        // The "_310x310.jpg" suffix is appended to the raw itempic URL, and the decode is sized to
        // half the screen width by 180 pixels.
        com.bumptech.glide.Glide.with(mContext).load(bean.itempic + "_310x310.jpg").placeholder(R.drawable.no_banner).override(NetworkUtil.getScreenWidth()/2, 180).dontAnimate().into(image);
        ((TextView) holder.getView(R.id.title_child)).setText(bean.itemtitle);

        TextView view = holder.getView(R.id.tx2_2);
        // setFlags replaces the paint's whole flag set with the strike-through flag rather than
        // adding to it.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.setText(bean.itemprice);
        ((TextView) holder.getView(R.id.tx3)).setText(bean.couponmoney);
        holder.setText(R.id.tx2, "￥" + bean.itemendprice);

        // The rate is a whole percentage: 35 becomes 0.35, so a tkmoney of "10" gives "3.50". With
        // no stored rate the default 0 gives "0.00". A non-numeric tkmoney throws
        // NumberFormatException.
        holder.setText(R.id.tx4, "预估赚:" + priceFormat.format(Double.valueOf(bean.tkmoney) * Double.parseDouble
                    (priceFormat.format((float) PrefsUtil.getInt(mContext, "rate", 0)/ 100))));
        holder.setText(R.id.tx5, "月售" + bean.itemsale);
        // Both branches set the visibility because holders are reused across rows. A non-numeric
        // videoid throws here.
        if (Double.valueOf(bean.videoid)>0){
            holder.getView(R.id.play_img).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.play_img).setVisibility(View.GONE);
        }

    }
}
