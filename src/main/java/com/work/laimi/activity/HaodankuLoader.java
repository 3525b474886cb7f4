/*
 * The constructor registers this object as the layout's refresh and load-more listener, so
 * creating it is enough to activate it. Both paths call load, which posts type, a fixed cid of
 * "0", the current sort and the minId cursor. The reply's min_id becomes the next cursor, and its
 * items are appended to the adapter's own list. minId and hasMore are the only paging state.
 */
package com.work.laimi.activity;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.bean.HaoDanBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.utils.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 好单库商品（Haodanku/getGoodsList）按 min_id 游标分页：刷新从第一页起并替换列表，加载更多取下一页。 */
public class HaodankuLoader implements OnRefreshLoadMoreListener {
    private final SmartRefreshLayout refreshLayout;
    private final MultiItemTypeAdapter<HaoDanBean> adapter;
    private final String type;
    /**
     * Read again on each request, so a change applies from the next load; a refresh restarts
     * paging under the new sort.
     */
    public String sort;
    /**
     * "1" marks the first page; load uses it to decide whether to clear the list.
     */
    private String minId = "1";
    /**
     * Becomes false after a page with no items; refresh sets it true again.
     */
    private boolean hasMore = true;

    public HaodankuLoader(SmartRefreshLayout refreshLayout, MultiItemTypeAdapter<HaoDanBean> adapter, String type, String sort) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        this.type = type;
        this.sort = sort;
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Resetting the cursor makes the next successful reply clear the old items before adding
        // the new ones.
        minId = "1";
        hasMore = true;
        load();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        if (hasMore) {
            load();
        } else {
            ToastUtils.showShort("没有更多数据了");
            // No request runs on this path and onFinish will not fire, so the load-more indicator
            // is stopped here.
            refreshLayout.finishLoadMore();
        }
    }

    private void load() {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("cid", "0");
        params.put("sort", sort);
        params.put("min_id", minId);
        HttpHelper.request("http://shop-api.example/app.php?c=Haodanku&a=getGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any code other than "1" shows the server message and leaves both the list
                    // and the cursor untouched.
                    if (!"1".equals(jsonObject.getString("code"))) {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                        return;
                    }
                    // Checked before minId is overwritten below, so only the reply to a first-page
                    // request clears the list.
                    if ("1".equals(minId)) {
                        adapter.getDatas().clear();
                    }
                    minId = jsonObject.getString("min_id");
                    JSONArray data = jsonObject.getJSONArray("data");
                    // An empty page stops paging: e.g. cursor "1" → items and a new min_id → … →
                    // an empty page, after which load-more only shows a toast.
                    hasMore = data.length() > 0;
                    for (int i = 0; i < data.length(); i++) {
                        // Each item is turned back into text and parsed by Gson into a HaoDanBean.
                        adapter.getDatas().add(new Gson().fromJson(data.getJSONObject(i).toString(), HaoDanBean.class));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // Parse errors are only logged; onFinish still closes the indicators.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
