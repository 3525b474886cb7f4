/*
 * Sets up the ranking list: a vertical list over goodsList drawn by PHBAdapter, with a
 * HaodankuLoader given the refresh layout and adapter to fetch the goods.
 */
package com.work.laimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.adapter.PHBAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.HaoDanBean;

import java.util.ArrayList;
import java.util.List;

/** 排行榜：好单库全部商品按销量排序，分页加载。 */
public class PHBActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private PHBAdapter adapter;
    private List<HaoDanBean> goodsList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("排行榜");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PHBAdapter(this, R.layout.item_phb, goodsList);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        // The loader gets two fixed string arguments and is not stored; loading depends on what it
        // does with the refresh layout passed in.
        new HaodankuLoader(refreshLayout, adapter, "0", "2");
        // Asks the refresh layout to start a refresh as soon as the screen opens, so the first
        // page loads without a pull.
        refreshLayout.autoRefresh();
    }
}
