/*
 * Shows the user's sign-in records as a paged list. initUI builds the list and the
 * pull-to-refresh, and every refresh or load-more gesture calls requestRecords, which fetches one
 * page of ten records for pageNo and puts them in records. The shared pageNo picks the page to
 * request. When the reply arrives it also decides whether the list is replaced or extended, and
 * which refresh indicator is closed. The autoRefresh call at the end of initUI starts the first
 * load.
 */
package com.work.laimi.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到记录
 */
public class AttendRecordActivity extends BaseActivity {

    TextView tvLeft, tvTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter's backing list. It is changed in place and the adapter is then notified, so this
     * list and the adapter's data must stay the same object.
     */
    List<JSONObject> records = new ArrayList<>();
    BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;
    /**
     * Page number sent as "p". A value of 1 means a refresh; anything higher means a load-more.
     */
    private int pageNo = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_attend_record);
        ButterKnife.bind(this);
        tvTitle.setText("签到记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the record's title and date. optString gives an empty string when a key
        // is missing, so an incomplete record still renders.
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_message, records) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.txt_title, item.optString("title"));
                helper.setText(R.id.txt_date, item.optString("date"));
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request so the reply handler sees the page it
                // belongs to. For example, after two load-mores pageNo is 3 and the third page is
                // appended.
                pageNo++;
                requestRecords();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                requestRecords();
            }
        });
        // This fires onRefresh, so the first page loads through the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    public void onViewClicked() {
        finish();
    }

    private void requestRecords() {
        RequestParams params = new RequestParams();
        params.put("p", pageNo);
        params.put("per", 10);
        HttpHelper.request("http://shop-api.example/app.php?c=Attend&a=getRecordList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // A non-zero code is treated as a server error: its message is shown and the
                    // list is left unchanged.
                    if (json.optInt("code") != 0) {
                        showToast(json.optString("msg"));
                        return;
                    }
                    JSONArray list = json.getJSONObject("data").getJSONArray("list");
                    // Page 1 replaces the list. An empty later page only shows a no-more-data
                    // toast and appends nothing.
                    if (pageNo == 1) {
                        records.clear();
                    } else if (list.length() == 0) {
                        showToast("没有更多数据了");
                    }
                    for (int i = 0; i < list.length(); i++) {
                        records.add(list.getJSONObject(i));
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    showToast("数据解析失败");
                }
                // Closes the indicator that matches the gesture that started this request, using
                // pageNo to tell a refresh from a load-more.
                if (pageNo == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
