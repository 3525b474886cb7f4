/*
 * Searches JD union goods by the keyword in the title field and lists the results with paging and
 * sorting. initUI wires the list, the back and search actions, and pull-to-refresh. Every refresh
 * or load-more runs loadGoods, which builds a query from the keyword, pageIndex and the current
 * sort fields. It runs the query on a new thread and posts the result back through handler. The
 * posted code uses pageIndex to decide between replacing and appending, and which indicator to
 * finish. onViewClicked changes the sort and restarts from page 1.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.R;
import com.work.laimi.adapter.JDAdapterList;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.utils.DrawableCenterTextView;
import com.work.laimi.utils.PriceUtils;
import com.work.laimi.widget.AutoClearEditText;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jd.union.open.goods.query.request.GoodsReq;
import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.GoodsResp;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

/**
 * 京东搜索结果 {content}（京东联盟 jd.union.open.goods.query，带关键词）
 */
public class JdSearchRestultActivity extends BaseActivity {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView rightIcon;
    TextView tvLeft, tvRight;
    AutoClearEditText tvTitle;
    LinearLayout bgHead;
    DrawableCenterTextView jiageSt, xiaoliangSt, yongjinSt, tuiguangSt;
    JDAdapterList adapter;
    List<GoodsResp> goodsList = new ArrayList<>();
    /**
     * Bound to the main looper so results from the worker thread are applied to goodsList and the
     * views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int pageIndex = 1;
    /**
     * An empty sort name with descending order is the starting sort until a sort tab is picked.
     */
    private String sortName = "";
    private String sortOrder = "desc";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jd_search_result);
        ButterKnife.bind(this);
        // The "content" extra pre-fills the editable title, and that field is what every later
        // search reads.
        tvTitle.setText(getIntent().getStringExtra("content"));
        tuiguangSt.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JDAdapterList(this, R.layout.today_highlights_child_item, goodsList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped item is put as a Serializable into a bundle, and the bundle is stored
                // under "goods", so the detail screen must read the bundle first.
                Intent goodIntent = new Intent(getActivity(), JdDetailsActivity.class);
                Bundle mbundle = new Bundle();
                mbundle.putSerializable("goods", goodsList.get(position));
                goodIntent.putExtra("goods", mbundle);
                startActivity(goodIntent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast. Otherwise autoRefresh re-runs the search from
                // page 1 with the field's current text.
                if (TextUtils.isEmpty(PriceUtils.getText(tvTitle))) {
                    showToast("你未输入搜索内容");
                } else {
                    refreshLayout.autoRefresh();
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadGoods();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadGoods();
            }
        });
        refreshLayout.autoRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                // Scrolling to the top returns early, so it neither changes the sort nor reloads.
                recyclerView.smoothScrollToPosition(0);
                return;
            case R.id.jiage_st:
                // Price sorts ascending, while sales and commission sort descending.
                sortName = "price";
                sortOrder = "asc";
                break;
            case R.id.xiaoliang_st:
                sortName = "inOrderCount30Days";
                sortOrder = "desc";
                break;
            case R.id.yongjin_st:
                sortName = "commission";
                sortOrder = "desc";
                break;
        }
        // Only the clicked tab is highlighted and the others turn to the default color. A click
        // from any other id keeps the current sort and greys all three tabs, but still reloads.
        for (TextView tab : new TextView[]{jiageSt, xiaoliangSt, yongjinSt}) {
            tab.setTextColor(getResources().getColor(tab == view ? R.color.app_main_color : R.color.col_333));
        }
        // The reload always starts at page 1 because autoRefresh goes through onRefresh.
        refreshLayout.autoRefresh();
    }

    private void loadGoods() {
        // The request is fully built before the thread starts, so the worker only reads this final
        // object.
        final UnionOpenGoodsQueryRequest request = new UnionOpenGoodsQueryRequest();
        GoodsReq obj = new GoodsReq();
        obj.setKeyword(PriceUtils.getText(tvTitle));
        // Ten goods per page.
        obj.setPageSize(10);
        obj.setPageIndex(pageIndex);
        obj.setSortName(sortName);
        obj.setSort(sortOrder);
        request.setGoodsReqDTO(obj);
        new Thread(new Runnable() {
            @Override
            public void run() {
                UnionOpenGoodsQueryResponse response = null;
                try {
                    // The network call runs off the main thread. A JdException leaves response
                    // null, which the UI side handles the same way as a missing data array.
                    response = new DefaultJdClient("https://router.jd.com/api", "", "", "").execute(request);
                } catch (JdException e) {
                    e.printStackTrace();
                }
                // Extracted on the worker thread and captured as final for the posted runnable.
                final GoodsResp[] data = response == null ? null : response.getData();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (data == null) {
                            showToast("加载失败");
                        } else {
                            // For example, page 1 clears the old results before adding the new
                            // ones. On page 3, an empty array shows the no-more-data toast and
                            // adds nothing.
                            if (pageIndex == 1) {
                                goodsList.clear();
                            } else if (data.length == 0) {
                                showToast("没有更多数据了");
                            }
                            goodsList.addAll(Arrays.asList(data));
                            adapter.notifyDataSetChanged();
                        }
                        // pageIndex is read here on the main thread, when the reply is handled, to
                        // pick the indicator to finish.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            if (data == null) {
                                // For example, a failed load of page 4 sets pageIndex back to 3,
                                // so the next load-more requests page 4 again.
                                pageIndex--; // the failed page is asked again
                            }
                        }
                    }
                });
            }
        }).start();
    }
}
