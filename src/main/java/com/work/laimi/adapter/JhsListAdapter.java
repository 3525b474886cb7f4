/*
 * Binds group-buy items into list rows with picture, title, group size, group price,
 * struck-through original price, estimated commission and sold count. Tapping a row opens
 * PromotionDetailsActivity with the item id under "num_iid".
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.work.laimi.R;
import com.work.laimi.activity.PromotionDetailsActivity;
import com.work.laimi.bean.JhsListbean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class JhsListAdapter extends CommonAdapter<JhsListbean> {

    /**
     * Uses the default locale, so the decimal separator follows the device settings.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    public JhsListAdapter(Context context, int layoutId, List<JhsListbean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final JhsListbean bean, int position) {
        ImageView imageView =  holder.getView(R.id.image);
        Glide.with(mContext).load(bean.getPict_url()).dontAnimate().into(imageView);
        ((TextView) holder.getView(R.id.title_child)).setText(bean.getTitle());
        holder.setText(R.id.tx2,bean.getJdd_num()+"人拼团");
        ((TextView) holder.getView(R.id.tx2_2)).setText("￥:"+bean.getJdd_price());
        TextView txt3=(TextView)holder.getView(R.id.tx3);
        txt3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // getOrig_price must hold a numeric string, because Float.valueOf throws otherwise.
        txt3.setText("原价:" + priceFormat.format(Float.valueOf(bean.getOrig_price()))+"元");
        // A null commission is shown as 0.00.
        holder.setText(R.id.tx4,"预估赚:" + priceFormat.format(Float.valueOf(bean.getCommission()==null ? "0" :bean.getCommission()))+"元");
        holder.setText(R.id.tx5,"已售:"+bean.getSell_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("num_iid",bean.getItem_id());
                Intent intent =new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
