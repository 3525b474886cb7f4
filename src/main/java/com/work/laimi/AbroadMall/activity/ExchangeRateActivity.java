/*
 * Shows a pull-to-refresh list of foreign exchange rates fetched from a remote service. initLayout
 * binds the views and sets the title. initView attaches AdapterExchangeRate to rateList, makes the
 * first fetch, and makes each pull call loadRates again. loadRates posts the stored userId as JSON
 * with OkHttp and parses the reply on OkHttp's background thread. It then switches to the UI
 * thread to refill rateList or show an error, and in every case stops both the loading and refresh
 * indicators. Load-more is turned off, so each load is a full reload.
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
import com.work.laimi.AbroadMall.adapter.AdapterExchangeRate;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.ExchangeRateBean;
import com.work.laimi.bean.MyIncome;
import com.work.laimi.cache.PrefsUtil;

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
 * 实时汇率
 */
public class ExchangeRateActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AdapterExchangeRate adapter;
    /**
     * A single list instance shared with the adapter. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the current data.
     */
    private List<ExchangeRateBean.DataBean> rateList = new ArrayList<>();
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_exchange_rate);
        ButterKnife.bind(this);
        tvTitle.setText("实时汇率");
        tvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        adapter = new AdapterExchangeRate(this,R.layout.item_exchange_rate,rateList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新
                loadRates();
            }
        });
        // Load-more is switched off, so the empty listener below does not fire while this stays
        // false.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });
        // The first fetch. The refresh listener above repeats it on each pull.
        loadRates();

    }

    @Override
    protected void initListener() {

    }

    /**
     * tvSearch is routed here too, but it has no branch, so tapping it does nothing.
     */
    @OnClick({R.id.tv_left, R.id.tvSearch})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left){
            finish();
        }

    }
    //获取列表
    private void loadRates(){
        // Every path below hides this indicator again, including a parse error, because that error
        // is passed through onFailure.
        showLoading();
        // The request carries only the userId from preferences. If none is stored, the default
        // empty string is sent.
        MyIncome req = new MyIncome(PrefsUtil.getString(this, "userId", ""));
        OkHttpClient client = new OkHttpClient();
        // create is RequestBody's static factory reached through FormBody, so the body is raw JSON
        // text, not form fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json"), JSONObject.toJSON(req).toString());
        Request request = new Request.Builder()
                .url("https://app.service.example/app/crossBorderPay/obtainForeignRate?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(body)
                .build();
        // enqueue returns at once and its callbacks run on an OkHttp worker thread, so every UI
        // change below is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e("fail",call.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(e.getMessage());
                        hideLoading();
                        refreshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can be read only once.
                String s = response.body().string();
                Log.e("ObtainForeignRate",s);
                final ExchangeRateBean bean;
                try {
                    // A null parse result and any parse exception both become an IOException
                    // handed to onFailure, so they share the error display.
                    bean = Objects.requireNonNull(JSONObject.parseObject(s,ExchangeRateBean.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                // Only respCode "1000" counts as success. Any other code, null included, shows
                // respMsg as a toast.
                if ("1000".equals(bean.getRespCode())){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The list is replaced rather than appended to, because every load is
                            // a full reload.
                            rateList.clear();
                            rateList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            hideLoading();
                            refreshLayout.finishRefresh();
                        }
                    });

                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(bean.getRespMsg());
                            hideLoading();
                            refreshLayout.finishRefresh();
                        }
                    });

                }
            }
        });
    }
}
