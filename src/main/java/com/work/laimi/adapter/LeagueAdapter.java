/*
 * Binds membership levels into rows showing image, name and upgrade amount. Tapping only the image
 * opens DetailsActivity with the whole bean under "levelType" and the one-based position under
 * "type", so the first row sends 1.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.work.laimi.R;
import com.work.laimi.activity.DetailsActivity;
import com.work.laimi.bean.LeagueBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public  class LeagueAdapter extends CommonAdapter<LeagueBean> {

    private Context context;

    public LeagueAdapter(final Context context, int layoutId, List<LeagueBean> list) {
        super(context, layoutId, list);

        this.context = context;

    }

    @Override
    protected void convert(ViewHolder holder, final LeagueBean bean, final int position) {
        Glide.with(context).load(bean.getGoodsImg()).into(((ImageView) holder.getView(R.id.sp_img)));
        holder.setText(R.id.grade_advancedvip_tv,bean.getName());
        holder.setText(R.id.advancedvip_price_tv,bean.getUpgradeAmt() + " 元");
        // The listener is set on the image view, so taps elsewhere in the row do nothing.
        holder.getView(R.id.sp_img).setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("levelType",bean);
                intent.putExtra("type",position+1);
                context.startActivity(intent);
            }
        });
    }
}
