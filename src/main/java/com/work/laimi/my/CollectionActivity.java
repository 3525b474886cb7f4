/*
 * Shows a plain text list of collected item titles. initView sets up the title bar, back button
 * and an empty adapter, and loadData fetches the collection list and fills that adapter. The reply
 * is read directly as JSON at data.list, and an empty-state view is shown when the list has no
 * entries.
 */
package com.work.laimi.my;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity {
    private ArrayAdapter<String> adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_collection);
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_collect)).setAdapter(adapter);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // No request parameters are sent; the raw text reply is parsed here rather than through a
        // typed handler.
        HttpHelper.request("http://api.shop.example/app.php?c=UserCollect&a=getCollectList", null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // A reply without data or list throws before clear, so the previous items stay
                    // on screen and the error is shown instead.
                    JSONArray list = new JSONObject(responseString).getJSONObject("data").getJSONArray("list");
                    adapter.clear();
                    for (int i = 0; i < list.length(); i++) {
                        // optString yields an empty string for an entry without a title, so such
                        // entries show as blank rows rather than failing.
                        adapter.add(list.getJSONObject(i).optString("title"));
                    }
                    findViewById(R.id.tv_empty).setVisibility(list.length() == 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(throwable.getMessage());
            }
        });
    }
}
