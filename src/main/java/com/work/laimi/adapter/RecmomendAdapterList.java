/*
 * Shows Recommendbean rows with an image, a plain title, a post-coupon price and the
 * struck-through final price.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.bean.Recommendbean;
import com.work.laimi.utils.PriceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class RecmomendAdapterList extends CommonAdapter<Recommendbean> {
    SpannableString title;
    Drawable label;
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    public RecmomendAdapterList(Context context, int layoutId, List<Recommendbean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, Recommendbean goodInfoBean, int position) {
        ImageView image = holder.getView(R.id.image);
        // The placeholder shows while loading, and dontAnimate skips the crossfade so recycled
        // rows swap images at once.
        com.bumptech.glide.Glide.with(mContext).load(goodInfoBean.getPict_url()).placeholder(R.drawable.no_banner).dontAnimate().into(image);

        ((TextView) holder.getView(R.id.title_child)).setText(goodInfoBean.getTitle());
        // The final price minus the coupon, formatted to two decimals: "59" and "20" give
        // "￥39.00".
        holder.setText(R.id.tx2,
               "￥"+String.format(
                        "%.2f",
                        (PriceUtils.toDouble(goodInfoBean.getZk_final_price()) -
                                PriceUtils.toDouble(goodInfoBean.getCoupon_amount()))
                ));
        TextView textView = holder.getView(R.id.tx2_2);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Unlike the post-coupon price, the struck-through final price is shown raw, with no
        // currency sign or rounding.
        textView.setText(goodInfoBean.getZk_final_price());

    }
}
