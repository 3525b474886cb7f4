/*
 * Shows Pinduoduo goods in a two-column grid that loads page by page; tapping a goods opens
 * PddDetailsActivity with its goods ID. The adapter draws goodsList. An anonymous PageLoader sends
 * the goods-list request and treats the response data itself as the page's items, so a response
 * with an empty list ends paging.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.adapter.PddRecyclerAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.PDDBean;
import com.work.laimi.bean.Response;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/** 拼多多：拼多多商品按销量排序，分页加载，点商品进详情。 */
public class PddActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private PddRecyclerAdapter adapter;
    /**
     * Backs the adapter; the click handler indexes it by position, so it has to be the list
     * PageLoader fills through the adapter.
     */
    private List<PDDBean> goodsList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("拼多多");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PddRecyclerAdapter(this, R.layout.item_jd, goodsList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(PddActivity.this, PddDetailsActivity.class);
                // Only the goods ID is passed, under the extra goods_id.
                intent.putExtra("goods_id", goodsList.get(position).getGoods_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        // The response data is itself the list of goods, so T is List<PDDBean> and E is PDDBean.
        new PageLoader<List<PDDBean>, PDDBean>(refreshLayout, adapter, new TypeToken<Response<List<PDDBean>>>() {
        }) {
            @Override
            void request(int pageNo, JsonResponseHandler2<List<PDDBean>> handler) {
                RequestParams params = new RequestParams();
                // pageNo is 1 on refresh and one past the last loaded page on load more; ten goods
                // are asked for per page.
                params.put("page", pageNo);
                params.put("page_size", 10);
                params.put("sort", "2");
                HttpHelper.request("http://shop-api.example/app.php?c=Pdd&a=getGoodsList", params, handler);
            }

            @Override
            List<PDDBean> items(List<PDDBean> data) {
                // Returned as is; an empty list leaves PageLoader's page unchanged.
                return data;
            }
        };
        // Starts the first page load without waiting for a pull.
        refreshLayout.autoRefresh();
    }
}
