/*
 * Shows detail images loaded from URL strings with Glide; only the second image is clickable and
 * opens AddressActivity, passing the LeagueBean under levelType and a type number.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.work.laimi.R;
import com.work.laimi.activity.AddressActivity;
import com.work.laimi.bean.LeagueBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DetailsAdapter extends CommonAdapter<String> {

    /**
     * Not used for display; it is only forwarded to AddressActivity when the second image is
     * tapped.
     */
    private LeagueBean league;
    private Context context;

    public DetailsAdapter(Context context, int layoutId, List<String> datas, LeagueBean league) {
        super(context, layoutId, datas);
        this.context = context;
        this.league = league;
    }

    @Override
    protected void convert(ViewHolder holder, String imgs, final int position) {
        Glide.with(context).load(imgs).into((ImageView) holder.getView(R.id.detail_img));

        // Position 1 is the second item, so the type extra is position + 1, which is 2.
        if (position == 1) {
            holder.setOnClickListener(R.id.detail_img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddressActivity.class);
                    intent.putExtra("levelType", league);
                    intent.putExtra("type", position + 1);

                    context.startActivity(intent);
                }
            });
        }
    }
}
