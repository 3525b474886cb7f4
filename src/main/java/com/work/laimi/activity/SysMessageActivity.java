/*
 * Shows the list of system messages and opens a tapped message in NewsActivity, passing its title
 * and article_id. The list is fetched in onResume, so it reloads each time the screen comes back
 * to the front. A successful reply replaces the contents of messages, which is the list the
 * adapter was built on, and then notifies the adapter.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.adapter.MessageAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MessageCenterBean;
import com.work.laimi.bean.Response;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SysMessageActivity extends BaseActivity {

    RecyclerView recyclerView;
    MessageAdapter adapter;
    /**
     * messages is shared by the adapter and the click handler. It is cleared and refilled rather
     * than reassigned, so the adapter keeps seeing the current data.
     */
    List<MessageCenterBean.MessageCenterChildBean> messages = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_sys_message);
        ((TextView) findViewById(R.id.tv_title)).setText("系统消息");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(R.layout.item_message, messages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(getActivity(), NewsActivity.class);
                intent.putExtra("title", messages.get(position).getTitle());
                intent.putExtra("article_id", messages.get(position).getArticle_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestParams params = new RequestParams();
        params.put("cat_id", "2");
        HttpHelper.request("http://shop-api.example/app.php?c=Article&a=getArticleList", params,
                new JsonResponseHandler2<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                    }

                    @Override
                    public void onResponse(int statusCode, Response<MessageCenterBean> response) {
                        // When the reply is unsuccessful, the previous list stays on screen and
                        // only a toast with the server message appears.
                        if (response.isSuccess()) {
                            messages.clear();
                            messages.addAll(response.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }
}
