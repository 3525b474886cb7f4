package com.work.laimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.R;
import com.work.laimi.adapter.PHBAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.HaoDanBean;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 排行榜：好单库全部商品按销量排序，分页加载。 */
public class PHBActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private PHBAdapter adapter;
    private List<HaoDanBean> goodsList = new ArrayList<>();
    private String minId = "1";
    private boolean hasMore = true;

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
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                minId = "1";
                hasMore = true;
                loadGoods();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (hasMore) {
                    loadGoods();
                } else {
                    showToast("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    private void loadGoods() {
        RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("cid", "0");
        params.put("sort", "2");
        params.put("min_id", minId);
        HttpHelper.request("http://shop-api.example/app.php?c=Haodanku&a=getGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!"1".equals(jsonObject.getString("code"))) {
                        showToast(jsonObject.getString("msg"));
                        return;
                    }
                    if ("1".equals(minId)) {
                        goodsList.clear();
                    }
                    minId = jsonObject.getString("min_id");
                    JSONArray data = jsonObject.getJSONArray("data");
                    hasMore = data.length() > 0;
                    for (int i = 0; i < data.length(); i++) {
                        goodsList.add(new Gson().fromJson(data.getJSONObject(i).toString(), HaoDanBean.class));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
