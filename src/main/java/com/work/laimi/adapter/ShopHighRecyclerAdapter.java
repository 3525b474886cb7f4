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
    protected void a(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean bean, int position) {

        ImageView image = holder.a(R.id.image);
        com.bumptech.glide.Glide.with(e_3).load(bean.getPict_url()).dontAnimate().into(image);

        if (bean.isIs_tmall()){
            holder.a(R.id.shop_image,R.mipmap.home_tmall);
        }else{
            holder.a(R.id.shop_image,R.mipmap.home_taobao);
        }
        holder.a(R.id.title_child,bean.getTitle());
        holder.a(R.id.tx2, "￥" + String.format(
                "%.2f",
                (PriceUtils.toDouble(bean.getZk_final_price()) -
                        PriceUtils.toDouble(bean.getCoupon_amount()))
        ));

        TextView textView = holder.a(R.id.tx2_2);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("￥" + bean.getZk_final_price());

        holder.a(R.id.tx3,bean.getCoupon_amount() + "元券");
        holder.a(R.id.tx4,String.format(
                "%.2f",
                Double.valueOf(bean.getCommission())) + "元");
        holder.a(R.id.tx5,bean.getVolume());

    }
}
