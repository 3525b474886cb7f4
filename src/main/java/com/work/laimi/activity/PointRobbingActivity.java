/*
 * Shows timed-sale goods grouped by time slot. Each refresh sends the chosen hour_type in one
 * request, and the reply carries both the slot list and that slot's goods, which replace times and
 * goodsList together. Tapping a slot stores its hour_type and triggers a refresh. The slot adapter
 * colors the slot whose hour_type matches the stored value.
 */
package com.work.laimi.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.laimi.R;
import com.work.laimi.adapter.HomeQGAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.HaoDanBean;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时抢购：时间段与该时段的商品
 */
public class PointRobbingActivity extends BaseActivity {

    TextView tvLeft, tvTitle;
    RecyclerView recyclerView, recyTimes;
    SmartRefreshLayout refreshLayout;
    HomeQGAdapter adapter;
    List<HaoDanBean> goodsList = new ArrayList<>();
    List<Slot> times = new ArrayList<>();
    BaseQuickAdapter<Slot, BaseViewHolder> timesAdapter;
    /**
     * The selected slot, "1" before any tap. It is sent as hour_type and compared with each slot
     * to pick the slot's color.
     */
    String hourType = "1";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_point_robbing);
        ButterKnife.bind(this);
        tvTitle.setText("限时抢购");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeQGAdapter(this, R.layout.item_qg, goodsList);
        recyclerView.setAdapter(adapter);
        recyTimes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A horizontal strip of slots backed directly by the times list.
        timesAdapter = new BaseQuickAdapter<Slot, BaseViewHolder>(R.layout.item_qg_time, times) {
            @Override
            protected void convert(BaseViewHolder helper, Slot item) {
                helper.setText(R.id.txt_title, item.time);
                // Only the slot matching hourType gets the main color; the others use col_333.
                helper.setTextColor(R.id.txt_title, getResources().getColor(item.hour_type.equals(hourType) ? R.color.app_main_color : R.color.col_333));
            }
        };
        timesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The new highlight appears only after the reply, when
                // timesAdapter.notifyDataSetChanged redraws the strip.
                hourType = times.get(position).hour_type;
                refreshLayout.autoRefresh();
            }
        });
        recyTimes.setAdapter(timesAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestGoods();
            }
        });
        // Fires onRefresh, so the first load uses hour_type "1".
        refreshLayout.autoRefresh();
    }

    public void onViewClicked() {
        finish();
    }

    private void requestGoods() {
        RequestParams params = new RequestParams();
        params.put("hour_type", hourType);
        HttpHelper.request("http://shop-api.example/app.php?c=Haodanku&a=getFastBuy", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Gson fills FastBuy by field name, so its fields must match the keys in the
                // reply.
                FastBuy fastBuy = new Gson().fromJson(responseString, FastBuy.class);
                // The code is compared as the string "1"; a missing code is null and falls through
                // to the error toast.
                if ("1".equals(fastBuy.code)) {
                    times.clear();
                    // Both lists are replaced wholesale, so the slot strip follows whatever slots
                    // the server returns each time.
                    times.addAll(fastBuy.times);
                    goodsList.clear();
                    goodsList.addAll(fastBuy.data);
                    timesAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(fastBuy.msg);
                }
                // Runs on both branches, so the refresh indicator stops after any reply.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Gson maps the JSON keys hour_type and time onto these fields by name, so renaming them
     * breaks parsing.
     */
    static class Slot {
        String hour_type, time;
    }

    /**
     * The whole reply: code and msg, the slot list, and the goods for the requested slot.
     */
    static class FastBuy {
        String code, msg;
        List<Slot> times;
        List<HaoDanBean> data;
    }
}
