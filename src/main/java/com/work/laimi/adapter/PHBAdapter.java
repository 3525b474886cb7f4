/*
 * Shows HaoDanBean rows with a title, final price and struck-through original price. Tapping a row
 * opens PromotionDetailsActivity for that item, passing the item id in a Bundle under "num_iid".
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
import com.work.laimi.bean.HaoDanBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PHBAdapter extends CommonAdapter<HaoDanBean> {


    public PHBAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, final HaoDanBean bean, int position) {
        ((TextView) holder.getView(R.id.txt_nine)).setText(bean.itemtitle);
        holder.setText(R.id.tx2, "￥" + bean.itemendprice);
        TextView textView = holder.getView(R.id.tx2_2);
        // setFlags replaces all paint flags with strike-through only.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("￥" + bean.itemprice);

        // The listener is set again on every bind, so the captured bean always matches the row the
        // recycled view now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", bean.itemid);
                Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
