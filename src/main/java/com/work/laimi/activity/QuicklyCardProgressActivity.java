/*
 * Shows a paged list of card-application progress records from the backend, filtered by one of
 * four tabs. initView binds the layout and requests filter 0. initData connects pull-to-refresh
 * and load-more to the same loader and attaches the adapter over cardProgressList. initListener
 * makes the tabs reload from page 1. loadCardProgress posts a JSON query; its callback switches to
 * the UI thread, replaces or appends rows, and closes whichever refresh or load-more animation is
 * open. page, hasMore and statusType are shared by the tabs, the refresh callbacks and the
 * response handler.
 */
package com.work.laimi.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.R;
import com.work.laimi.adapter.AdapterCardProgress;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardProgressBean;
import com.work.laimi.bean.QueryOrderBean;
import com.work.laimi.cache.PrefsUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 办卡进度
 */

public class QuicklyCardProgressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The four tab views rbOne to rbFour map to filter values 0 to 3 in onClick.
     */
    @BindView(R.id.rb_one)
    TextView rbOne;
    @BindView(R.id.rb_two)
    TextView rbTwo;
    @BindView(R.id.rb_three)
    TextView rbThree;
    @BindView(R.id.rb_four)
    TextView rbFour;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Renders cardProgressList, the same list instance the response handler clears and fills. That
     * is why notifyDataSetChanged is enough to show new rows.
     */
    private AdapterCardProgress cardAdapter;
    /**
     * One-based page sent as pageNumber. It is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Cleared when a page returns fewer than pageSize rows or no data. Refresh and tab changes set
     * it back to true.
     */
    private boolean hasMore = true;

    private List<CardProgressBean.DataBean> cardProgressList = new ArrayList<>();
    private int statusType = 0;// 当前选中的筛选标签（0-3）

    @Override
    protected void initView() {
        setContentView(R.layout.activity_quickly_card_progress);
        ButterKnife.bind(this);
        tvTitle.setText("办卡进度");
        tvLeft.setVisibility(View.VISIBLE);
        // The first request for tab 0 is sent before the loading indicator is shown. The response
        // or failure callback hides it.
        loadCardProgress(statusType);
        showLoading();
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, if page 2 returned 6 of 10 rows, hasMore is false. Pulling up then
                // only shows a toast and closes the load-more animation after 1000 ms, with no
                // request.
                if (hasMore) {
                    page++;
                    loadCardProgress(statusType);
                } else {
                    showToast("没有更多数据了");
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the response handler clear the list before adding
                // rows, so old rows are replaced rather than duplicated.
                page = 1;
                hasMore = true;
                loadCardProgress(statusType);
            }
        });

        cardAdapter = new AdapterCardProgress(this, R.layout.item_card_progress, cardProgressList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cardAdapter);
    }

    @Override
    protected void initListener() {
        rbOne.setOnClickListener(this);
        rbTwo.setOnClickListener(this);
        rbThree.setOnClickListener(this);
        rbFour.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Switching tabs resets paging so the next response replaces the rows of the previous
        // filter instead of appending to them.
        page = 1;
        hasMore = true;
        switch (view.getId()) {
            case R.id.rb_one:
                statusType = 0;
                loadCardProgress(statusType);
                break;
            case R.id.rb_two:
                statusType = 1;
                loadCardProgress(statusType);
                break;
            case R.id.rb_three:
                statusType = 2;
                loadCardProgress(statusType);
                break;
            case R.id.rb_four:
                statusType = 3;
                loadCardProgress(statusType);
                break;
        }

    }

    private void loadCardProgress(int statusType) {
        // The query holds the user id from preferences (empty string if none is stored) and the
        // filter. pageNumber and pageSize are then added to the fastjson object.
        QueryOrderBean orderBean = new QueryOrderBean(PrefsUtil.getString(QuicklyCardProgressActivity.this, "userId", ""), statusType);
        JSONObject query = (JSONObject) JSONObject.toJSON(orderBean);
        query.put("pageNumber", page);
        query.put("pageSize", pageSize);
        OkHttpClient client = new OkHttpClient();
        // The JSON text is the request body. The oemId header is sent on every request.
        RequestBody body = FormBody.create(MediaType.parse("application/json"), query.toString());
        Request request = new Request.Builder().url("https://backend.example/app/creditcard/queryOrder?format=json")
                .header("content-type", "application/json").header("oemId", "4").post(body).build();
        // enqueue runs the callbacks off the main thread. Both callbacks therefore hop to
        // runOnUiThread before touching views, the list or the paging fields.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e("fail", call.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        // On page 1 only the refresh animation is closed. On later pages page is
                        // rolled back, so the next load-more asks for the same page again.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        hideLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the main thread, because string() does blocking I/O
                // and the body can only be consumed once.
                final String responseText = response.body().string();
                Log.e("办卡进度===", responseText);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final CardProgressBean progressBean;
                        try {
                            // A body that fails to parse, or parses to null, is turned into an
                            // IOException and sent through the failure path. That path shows the
                            // message and rolls back page.
                            progressBean = Objects.requireNonNull(new Gson().fromJson(responseText, CardProgressBean.class));
                        } catch (RuntimeException e) {
                            onFailure(call, new IOException(e));
                            return;
                        }
                        // Rows change only when respCode equals "1000". For example, page 1 with
                        // 10 rows clears the list and adds 10, and hasMore stays true. Page 2 with
                        // 4 rows appends them for 14 in total, and hasMore becomes false.
                        if ("1000".equals(progressBean.getRespCode())) {
                            if (progressBean.getData() != null) {
                                if (progressBean.getData().size() < pageSize) {
                                    hasMore = false;
                                }
                                if (page == 1) {
                                    cardProgressList.clear();
                                }
                                cardProgressList.addAll(progressBean.getData());
                                cardAdapter.notifyDataSetChanged();
                            } else {
                                hasMore = false;
                            }
                        } else {
                            // Any other code disables both pull gestures for the rest of this
                            // screen, so only a tab tap can trigger another load.
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableLoadMore(false);
                        }
                        cardAdapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            // Uses page to decide whether the request was a refresh or a
                            // load-more, and closes the matching animation.
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        hideLoading();
                    }
                });
            }
        });
    }
}
