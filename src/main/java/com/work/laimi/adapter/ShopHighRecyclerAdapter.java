/*
 * Shows TaobaoGuesChildtBean rows with an image, a Tmall or Taobao shop icon chosen by is_tmall,
 * and a title. Each row also shows the post-coupon price, struck-through final price, coupon,
 * commission and volume.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.bean.TaobaoGuestBean;
import com.work.laimi.utils.PriceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopHighRecyclerAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {

    public ShopHighRecyclerAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean bean, int position) {

        ImageView image = holder.getView(R.id.image);
        com.bumptech.glide.Glide.with(mContext).load(bean.getPict_url()).dontAnimate().into(image);

        // Both branches set the icon, so a recycled row never keeps the previous row's platform.
        if (bean.isIs_tmall()){
            holder.setImageResource(R.id.shop_image,R.mipmap.home_tmall);
        }else{
            holder.setImageResource(R.id.shop_image,R.mipmap.home_taobao);
        }
        holder.setText(R.id.title_child,bean.getTitle());
        // Final price minus coupon, to two decimals: "15.8" and "5" give "￥10.80".
        holder.setText(R.id.tx2, "￥" + String.format(
                "%.2f",
                (PriceUtils.toDouble(bean.getZk_final_price()) -
                        PriceUtils.toDouble(bean.getCoupon_amount()))
        ));

        TextView textView = holder.getView(R.id.tx2_2);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("￥" + bean.getZk_final_price());

        holder.setText(R.id.tx3,bean.getCoupon_amount() + "元券");
        // The commission is parsed, then rounded: "3.456" gives "3.46元", and a null or non-numeric
        // value throws.
        holder.setText(R.id.tx4,String.format(
                "%.2f",
                Double.valueOf(bean.getCommission())) + "元");
        // Volume is shown exactly as returned, with no label or unit.
        holder.setText(R.id.tx5,bean.getVolume());

    }
}
