/*
 * Shows deal items with title, final price, struck-through original price and a coupon progress
 * bar. Tapping a row opens PromotionDetailsActivity with the item's itemid placed in a Bundle
 * under num_iid.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.activity.PromotionDetailsActivity;
import com.work.laimi.bean.HaoDanBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class HomeQGAdapter extends CommonAdapter<HaoDanBean> {

    DecimalFormat format = new DecimalFormat("0.00");

    public HomeQGAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HaoDanBean bean, int position) {

        holder.setText(R.id.txt_nine, bean.itemtitle);
        holder.setText(R.id.tx2, "￥" + bean.itemendprice);
        TextView textView = holder.getView(R.id.tx2_2);
        // STRIKE_THRU_TEXT_FLAG draws a line through the original price so it reads as the price
        // before discount.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("￥" + bean.itemprice);

        ProgressBar progressBar = holder.getView(R.id.pb_progressbar);
        // The bar's range is the coupon total and its fill the coupons taken, so couponnum 1000
        // and couponreceive 250 fill a quarter. Max is set before progress because ProgressBar
        // clamps progress to the current max.
        progressBar.setMax(Integer.valueOf(bean.couponnum));
        progressBar.setProgress(Integer.valueOf(bean.couponreceive));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail screen receives only the item id, under the key num_iid.
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", bean.itemid);

                Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtras(bundle);

                mContext.startActivity(intent);
            }
        });
    }

}
