/*
 * Lists search results for the keyword in the "content" extra, ten per page, with pull-to-refresh
 * and load-more. pageNo and sortType are shared by the refresh listener, the sort tabs and
 * requestGoods. A refresh resets pageNo to 1, load-more increments it, and a tab tap sets sortType
 * and starts a refresh. requestGoods replaces goodsList on page 1 and appends to it on later
 * pages. Tapping a row opens PddDetailsActivity with that row's goods_id.
 */
package com.work.laimi.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.R;
import com.work.laimi.adapter.PddRecyclerAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.PDDBean;
import com.work.laimi.bean.Response;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.utils.DrawableCenterTextView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼多多搜索结果 {content}
 */
public class PddSearchResultActivity extends BaseActivity {

    TextView tvLeft, tvTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView rightIcon;
    DrawableCenterTextView jiageSt, xiaoliangSt, yongjinSt, tuiguangSt;
    PddRecyclerAdapter adapter;
    /**
     * Owned here and passed to PddRecyclerAdapter. It is changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    List<PDDBean> goodsList = new ArrayList<>();
    /**
     * One-based page counter, holding the page the next request asks for.
     */
    private int pageNo = 1;
    /**
     * Stays "0" until a sort tab is tapped; the tabs set "1", "2" or "3".
     */
    private String sortType = "0";
    private String keyword;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_search_result);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("content");
        tvTitle.setText(keyword);
        // The tuiguangSt tab is not used on this screen.
        tuiguangSt.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PddRecyclerAdapter(this, R.layout.today_highlights_child_item, goodsList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes goodsList directly, so the list and the adapter must stay
                // in step.
                bundle.putString("goods_id", goodsList.get(position).getGoods_id());
                openActivity(PddDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter goes up before the request, and onFailure rolls it back.
                pageNo++;
                requestGoods();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                requestGoods();
            }
        });
        // Fires onRefresh, so page 1 loads without a separate call.
        refreshLayout.autoRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                // Back and scroll-to-top return here and skip the recolor and reload below.
                return;
            case R.id.right_icon:
                recyclerView.smoothScrollToPosition(0);
                return;
            case R.id.jiage_st:
                sortType = "1";
                break;
            case R.id.xiaoliang_st:
                sortType = "2";
                break;
            case R.id.yongjin_st:
                sortType = "3";
                break;
        }
        // The tapped tab gets the main color and the others get col_333. Any other view id that
        // reaches this loop leaves all three in col_333.
        for (TextView tab : new TextView[]{jiageSt, xiaoliangSt, yongjinSt}) {
            tab.setTextColor(getResources().getColor(tab == view ? R.color.app_main_color : R.color.col_333));
        }
        // Any sort change reloads from page 1 through onRefresh.
        refreshLayout.autoRefresh();
    }

    private void requestGoods() {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("sort_type", sortType);
        params.put("page", pageNo);
        // With ten per page, page 3 asks for results 21 to 30.
        params.put("page_size", 10);
        HttpHelper.request("http://shop-api.example/app.php?c=Pdd&a=searchGoods", params,
                new JsonResponseHandler2<List<PDDBean>>(new TypeToken<Response<List<PDDBean>>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                        // The indicator to close depends on the request: page 1 comes from a
                        // refresh and later pages from load-more.
                        if (pageNo == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // Rolls the page number back so the next load-more retries the same
                            // page. After a failed page 3 it is 2 again, and the retry asks for 3.
                            pageNo--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(int statusCode, Response<List<PDDBean>> response) {
                        if (response.isSuccess()) {
                            if (pageNo == 1) {
                                // A refresh replaces the list; later pages are appended below it.
                                goodsList.clear();
                            } else if (response.getData().isEmpty()) {
                                // An empty later page only shows a toast, since adding an empty
                                // list changes nothing.
                                showToast("没有更多数据了");
                            }
                            goodsList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(response.getMsg());
                        }
                        if (pageNo == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
