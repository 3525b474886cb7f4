/*
 * Binds Taobao items into grid cells with title, price after coupon and struck-through final
 * price. Tapping a cell opens PromotionDetailsActivity with the item's num_iid.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.activity.PromotionDetailsActivity;
import com.work.laimi.bean.TaobaoGuestBean;
import com.work.laimi.utils.PriceUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NineAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {

    public NineAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final TaobaoGuestBean.TaobaoGuesChildtBean bean, int position) {
        ((TextView) holder.getView(R.id.txt_nine)).setText(bean.getTitle());
        // Subtracts the parsed coupon amount from the parsed final price. %.2f uses the default
        // locale. Example: 59.90 minus 20 shows "￥39.90".
        holder.setText(R.id.tx2,"￥" + String.format("%.2f",(PriceUtils.parsePrice(bean.getZk_final_price())-PriceUtils.parsePrice(bean.getCoupon_amount()))));
        TextView txt2_2=(TextView)holder.getView(R.id.tx2_2);
        txt2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);



        // Shows the raw final-price string unformatted.
        txt2_2.setText("￥"+bean.getZk_final_price());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("num_iid",bean.getNum_iid());
                Intent intent =new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
