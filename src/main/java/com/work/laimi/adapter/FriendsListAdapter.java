/*
 * Lists friend groups with their name, member count and rebate, and opens FriendsDetailActivity
 * for the tapped group, handing over the whole bean under the key Detail.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.work.laimi.R;
import com.work.laimi.activity.FriendsDetailActivity;
import com.work.laimi.bean.FriendsListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FriendsListAdapter extends CommonAdapter<FriendsListBean> {

    Context context;

    public FriendsListAdapter(Context context, int layoutId, List<FriendsListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final FriendsListBean bean, int position) {

        holder.setText(R.id.tv_title, bean.name);

        holder.setText(R.id.tv_number, bean.friendNum+"人") ;
        // Appending an empty string turns the rebate into text, so the String overload of setText
        // is used.
        holder.setText(R.id.rebate_tv, bean.friendRebate+"") ;


        // Bound to the whole row and replaced on every bind, so a recycled row always opens the
        // bean it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FriendsDetailActivity.class);
                intent.putExtra("Detail", bean);
                context.startActivity(intent);
            }
        });
    }

}
