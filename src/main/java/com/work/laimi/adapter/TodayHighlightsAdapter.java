/*
 * Binds one feed group per row: a title plus a nested two-column grid of goods. Each bind builds a
 * new grid layout manager and a new adapter over the group's list. A tap on a cell opens the
 * detail screen with that item's id.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.work.laimi.R;
import com.work.laimi.activity.PromotionDetailsActivity;
import com.work.laimi.bean.HaoDanBean;
import com.work.laimi.bean.TodayHighlightsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 首页商品流：每组一个标题和两列好单库商品，点商品进详情
 */
public class TodayHighlightsAdapter extends CommonAdapter<TodayHighlightsBean> {

    public TodayHighlightsAdapter(Context context, int layoutId, List<TodayHighlightsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TodayHighlightsBean bean, int position) {
        holder.setText(R.id.txt_title, bean.getTitle());
        final List<HaoDanBean> goods = bean.getList();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new manager and adapter are created on every bind, so a recycled row never keeps the
        // previous group's goods.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // With nested scrolling off, the inner grid does not scroll by itself and the outer list
        // scrolls as a whole.
        recyclerView.setNestedScrollingEnabled(false);
        NineAdapterListNew adapter = new NineAdapterListNew(mContext, R.layout.item_jd, goods);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                // goods is captured from this bind, so a tapped position maps to the same group's
                // list that the grid is showing.
                intent.putExtra("num_iid", goods.get(position).itemid);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
