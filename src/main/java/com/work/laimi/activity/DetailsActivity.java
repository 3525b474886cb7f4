/*
 * Shows the detail images of one level as a list. The level arrives as a Parcelable "levelType"
 * extra; its name becomes the title, and its image list and the bean itself go to DetailsAdapter.
 */
package com.work.laimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.adapter.DetailsAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.LeagueBean;

/**
 * 等级详情：详情图，第二张图去开通
 */
public class DetailsActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_details);
        // Callers must put a LeagueBean under "levelType"; both the title and the list read from
        // it.
        LeagueBean levelBean = getIntent().getParcelableExtra("levelType");
        ((TextView) findViewById(R.id.tv_title)).setText(levelBean.getName());
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives both the image list and the bean it came from.
        recyclerView.setAdapter(new DetailsAdapter(this, R.layout.item_details, levelBean.getDetailImg(), levelBean));
    }
}
