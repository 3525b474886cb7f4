/*
 * Shows member counts per level and opens RoleActivity for the level that is tapped. loadData uses
 * OkHttp to post the stored userId as a JSON body, with an oemId header. The callback runs off the
 * main thread, so the parsed reply is applied on the UI thread. There, classes and users are
 * rebuilt together, one entry each per level, and the adapter is notified.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.work.laimi.R;
import com.work.laimi.adapter.AdapterUserManage;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MenberManageRequest;
import com.work.laimi.bean.MyIncome;
import com.work.laimi.bean.UserManage;
import com.work.laimi.cache.PrefsUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 用户管理：各等级的直属 / 间接人数，点击进入该等级的成员
 */
public class UserManageActivity extends BaseActivity {
    /**
     * classes and users are parallel lists: index i in each describes the same level, and the item
     * click depends on that.
     */
    private final List<MenberManageRequest.DataBean> classes = new ArrayList<>();
    private final List<UserManage> users = new ArrayList<>();
    private AdapterUserManage adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_manage);
        ((TextView) findViewById(R.id.tv_title)).setText("用户管理");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rlvItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterUserManage(this, R.layout.item_user_manage, classes, users);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The level passed as deng is the position plus one, so the first row opens level
                // 1.
                startActivity(new Intent(UserManageActivity.this, RoleActivity.class)
                        .putExtra("name", classes.get(i).getClassName())
                        .putExtra("deng", i + 1)
                        .putExtra("img", users.get(i).getHeadimg()));
            }
        });
    }

    @Override
    protected void loadData() {
        // The body is the MyIncome object serialized by fastjson, carrying the userId from
        // preferences or an empty string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JSONObject.toJSON(new MyIncome(PrefsUtil.getString(this, "userId", ""))).toString());
        new OkHttpClient().newCall(new Request.Builder().url("https://app.server.example/app/rebate/memberManage?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4").post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read and parsed on the OkHttp thread. Only the list updates
                        // are posted to the UI thread, because those lists are shared with the
                        // adapter.
                        final MenberManageRequest result = new Gson().fromJson(response.body().string(), MenberManageRequest.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                classes.clear();
                                users.clear();
                                // A reply without data leaves both lists empty, so the screen
                                // shows no rows.
                                if (result.getData() != null) {
                                    for (MenberManageRequest.DataBean item : result.getData()) {
                                        classes.add(item);
                                        // Each row uses the app icon as its picture and shows the
                                        // level name with its direct and indirect member counts.
                                        users.add(new UserManage(R.mipmap.app_icon, item.getClassName(), item.getDerictNum(), item.getInDerictNum()));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }
}
