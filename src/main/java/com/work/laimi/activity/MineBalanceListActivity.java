/*
 * Shows a paged list of account records for the stored user, filtered by one of four tabs, with
 * pull-to-refresh and load-more. initView inflates and binds the layout, then fetches page one
 * with an empty status. initData wires the refresh layout, and onClick resets paging and refetches
 * with the chosen tab's status. loadBalanceList is the single fetch path: it records its status in
 * currentStatus so later refresh and load-more requests reuse the same filter. Its callbacks share
 * pageNumber, hasMore, balanceList and adapter with those entry points. setListeners and initData
 * use bound views, so they need initView to have run ButterKnife.bind first.
 */
package com.work.laimi.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.adapter.BalanceListAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MineBalanceListBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MineBalanceListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rb_one)
    TextView rbOne;
    @BindView(R.id.rb_two)
    TextView rbTwo;
    @BindView(R.id.rb_three)
    TextView rbThree;
    @BindView(R.id.rb_four)
    TextView rbFour;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    BalanceListAdapter adapter;
    /**
     * Backing list passed to every adapter instance. It is cleared for page one and appended to
     * for later pages, so the adapter always shows all loaded pages in order.
     */
    List<MineBalanceListBean.ContentBean> balanceList = new ArrayList<>();

    /**
     * Status filter of the most recent request. It stays null until the first loadBalanceList call
     * sets it to the empty string.
     */
    private String currentStatus;
    /**
     * One-based page index. Load-more increments it before requesting, and onFailure rolls it
     * back.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Cleared when a response brings a short or missing page. Refresh and tab clicks set it to
     * true again.
     */
    private boolean hasMore = true;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_balance_list);
        ButterKnife.bind(this);
        tvTitle.setText("明细");
        tvLeft.setVisibility(View.VISIBLE);
        // The first request uses the empty status, the same filter the first tab sends.
        loadBalanceList("");
        showLoading();
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page one with the current filter, so the success callback
                // replaces the list instead of appending to it.
                pageNumber = 1;
                hasMore = true;
                loadBalanceList(currentStatus);
            }

            // load more
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                if (hasMore) {
                    pageNumber++;
                    loadBalanceList(currentStatus);
                } else {
                    // Nothing is requested here, so the footer animation is ended explicitly;
                    // finishLoadMore(1000) ends it after a 1000 ms delay.
                    showToast("没有更多数据了");
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    /**
     * Sends one page request for the given status and merges the result into balanceList. Which
     * refresh animation ends depends on pageNumber at callback time.
     */
    private void loadBalanceList(final String status) {
        // Saved before the request so that refresh and load-more keep the tab filter last chosen.
        currentStatus = status;
        RequestParams params = new RequestParams();
        // Falls back to the empty default when no userId is stored in preferences.
        params.put("userId", PrefsUtil.get(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("status", status);

        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpHelper.request("https://app.payment.example/app/userAccount/withDrawRecord", params,
                new JsonResponseHandler<MineBalanceListBean>(new TypeToken<ResponseHttps<MineBalanceListBean>>() {
                }, "https://app.payment.example/app/userAccount/withDrawRecord", params.toString()) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        MineBalanceListActivity.this.showToast(throwable.getMessage());
                        dismissLoading();
                        // A failed page-one request only ends the refresh. A failed later page
                        // undoes the increment: if load-more raised pageNumber from 2 to 3 and the
                        // request fails, it drops back to 2, so the next load-more asks for page 3
                        // again.
                        if (pageNumber == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            pageNumber--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(int statusCode, ResponseHttps<MineBalanceListBean> response) {
                        Log.e("明细列表====sttus======", status + ":" + response.getData());
                        dismissLoading();
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                // a short page means there is nothing more to load
                                if (response.getData().getContent().size() != pageSize) {
                                    // With pageSize 10, a page of 7 items clears the flag. A page
                                    // of exactly 10 keeps it set, so one more request is made, and
                                    // that request's empty page then clears it.
                                    hasMore = false;
                                }
                                if (pageNumber == 1) {
                                    balanceList.clear();
                                }
                                balanceList.addAll(response.getData().getContent());
                                // A new adapter is built for page one and when none exists yet.
                                // Later pages reuse the existing adapter, which already points at
                                // balanceList.
                                if (adapter == null || pageNumber == 1) {
                                    adapter = new BalanceListAdapter(MineBalanceListActivity.this, R.layout.item_mine_balance_list, balanceList);
                                    LinearLayoutManager manager = new LinearLayoutManager(MineBalanceListActivity.this);
                                    recyclerView.setLayoutManager(manager);
                                    recyclerView.setAdapter(adapter);
                                }
                            } else {
                                hasMore = false;
                            }
                        } else {
                            // A non-success response turns off both pull gestures. Nothing in this
                            // class enables them again.
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // Runs on every response so the list reflects appended or cleared items,
                        // including when the adapter was reused.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (refreshLayout != null) {
                            if (pageNumber == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    protected void setListeners() {
        rbOne.setOnClickListener(this);
        rbTwo.setOnClickListener(this);
        rbThree.setOnClickListener(this);
        rbFour.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    @OnClick({R.id.tv_left})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Any tab click restarts paging, so the new filter's first page replaces the list.
        pageNumber = 1;
        hasMore = true;
        switch (v.getId()) {
            case R.id.rb_one:
                loadBalanceList("");
                break;
            case R.id.rb_two:
                loadBalanceList("0");
                break;
            case R.id.rb_three:
                loadBalanceList("1");
                break;
            case R.id.rb_four:
                loadBalanceList("2");
                break;
        }
    }
}
