/*
 * Shows the user's income in two parts: a total, fetched once into tvAllPrice, and a paged list,
 * fetched 20 rows at a time into a pull-to-refresh RecyclerView. initLayout binds the views and
 * starts both requests. initView attaches AdapterMallIncome to contentList, and initListener
 * points refresh at page 1 and load-more at the next page. Both requests post JSON with OkHttp,
 * parse the reply on a background thread, and post list and label changes to the UI thread.
 * pageNum is the shared paging cursor: loadPage moves it before sending, and loadFailed steps it
 * back when a load-more fails.
 */
package com.work.laimi.AbroadMall.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.work.laimi.AbroadMall.adapter.AdapterMallIncome;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MyMallIncomeBean;
import com.work.laimi.bean.MyMallIncomeParam;
import com.work.laimi.bean.QureDevided;
import com.work.laimi.bean.RakeSum;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.cache.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 我的收益（商城）
 */
public class MyMallIncome extends BaseActivity {
    /**
     * These are mode flags for loadPage. REFRESH restarts at page 1 and replaces the list.
     * LOAD_MORE fetches the next page and appends it.
     */
    private static final int REFRESH = 0;
    private static final int LOAD_MORE = REFRESH + 1;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AdapterMallIncome adapter;
    private int pageSize = 20;
    /**
     * The last page requested, starting at 1. loadPage treats a value of -1 the same as a refresh.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged is enough to show new
     * rows.
     */
    private List<QureDevided.DataBean.ContentBean> contentList = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mymall_income);
        ButterKnife.bind(this);
        // Both requests start as soon as the views are bound, and each one shows the loading
        // indicator.
        loadTotal();
        loadPage(REFRESH);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收益");
        tvLeft.setVisibility(View.VISIBLE);
        adapter = new AdapterMallIncome(this, R.layout.item_mymall_income, contentList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新
                loadPage(REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadPage(LOAD_MORE);
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left){
            finish();
        }
    }

    //加载统计数据
    private void loadTotal() {
        showLoading();
       // Sends the stored userId plus the fixed "7". The same "7" is also the last argument of
       // MyMallIncomeParam in loadPage.
       RakeSum req = new RakeSum(PrefsUtil.getString(this, "userId", ""),"7");
        OkHttpClient client = new OkHttpClient();
        RequestBody body = FormBody.create(MediaType.parse("application/json"), JSONObject.toJSON(req).toString());
        Request request = new Request.Builder()
                .url("https://app.service.example/app/rebate/rakeSum?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("fail",call.toString());
                // On failure only the indicator is hidden. tvAllPrice keeps its old text and no
                // message is shown.
                hideLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                Log.e("RakeSum",s);
                // The indicator is hidden before parsing, so the parse-error route below does not
                // depend on a later hide.
                hideLoading();
                final MyMallIncomeBean bean;
                try {
                    // A null result or a parse exception becomes an IOException and is routed
                    // through onFailure.
                    bean = Objects.requireNonNull(JSONObject.parseObject(s,MyMallIncomeBean.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                if ("1000".equals(bean.getRespCode())){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The total is shown exactly as the server returned it, with no
                            // formatting.
                            tvAllPrice.setText(bean.getData());
                        }
                    });

                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(bean.getRespMsg());
                        }
                    });

                }
            }
        });
    }

    private void loadPage(final int mode){
        showLoading();
        // Example: after a refresh pageNum is 1, and two load-mores then send 2 and 3. If page 3
        // fails, loadFailed sets pageNum back to 2, so the next load-more sends 3 again.
        if (pageNum == -1 || mode == REFRESH){
            pageNum = 1;
        }else {
            pageNum++;
        }
        // Page size and page number are sent as strings, so a refresh sends "20" and "1".
        MyMallIncomeParam req = new MyMallIncomeParam(PrefsUtil.getString(this, "userId", ""),"" + pageSize,"" + pageNum,"7");
        OkHttpClient client = new OkHttpClient();
        RequestBody body = FormBody.create(MediaType.parse("application/json"), JSONObject.toJSON(req).toString());
        Request request = new Request.Builder()
                .url("https://app.service.example/app/rebate/queryDevided?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(body)
                .build();
        // The callbacks run on an OkHttp worker thread. loadFailed and all adapter changes are
        // therefore posted to the UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("fail",call.toString());
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadFailed(mode);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                Log.e("QueryDevided",s);
                hideLoading();
                final QureDevided qureDevided;
                try {
                    qureDevided = Objects.requireNonNull(JSONObject.parseObject(s,QureDevided.class));
                } catch (RuntimeException e) {
                    // Unparseable replies take the same route as a network failure, which includes
                    // rolling back pageNum.
                    onFailure(call, new IOException(e));
                    return;
                }
                if ("1000".equals(qureDevided.getRespCode())){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A refresh replaces the whole list and stops the refresh spinner.
                            if (mode == REFRESH){
                                contentList.clear();
                                contentList.addAll(qureDevided.getData().getContent());
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                            }
                            if (mode == LOAD_MORE){
                                // An empty page leaves the list unchanged and shows a toast.
                                // pageNum is not stepped back on this path.
                                if (qureDevided.getData().getContent().size() == 0){
                                    ToastUtil.show(MyMallIncome.this,"没有更多数据了");
                                }else {
                                    contentList.addAll(qureDevided.getData().getContent());
                                    adapter.notifyDataSetChanged();
                                }
                                // Load-more is finished on both the empty and the non-empty
                                // branch.
                                refreshLayout.finishLoadMore();
                            }

                        }
                    });

                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(qureDevided.getRespMsg());
                            // A non-"1000" code shows the server message and is then treated as a
                            // failed load for this mode.
                            loadFailed(mode);
                        }
                    });

                }
            }
        });
    }

    // a failed page: the spinner stops, and the next load-more asks for the same page again
    private void loadFailed(int mode){
        // Only LOAD_MORE moved pageNum forward by one. A refresh set it to 1, so there is nothing
        // to undo.
        if (mode == LOAD_MORE){
            pageNum--;
        }
        // Both spinners are finished whatever the mode, so this one method serves refresh and
        // load-more callers alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
