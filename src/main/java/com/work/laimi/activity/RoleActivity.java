/*
 * Shows the members of one team level and lets the user filter them by real-name status through a
 * row of three tabs. initViews reads the level and header data from the launching intent and
 * builds the tab and member lists, and onCreate then loads the unfiltered list. Each tab tap calls
 * loadMembers with a filter code, which posts the user id, that code and the level as JSON. The
 * response is parsed on an OkHttp background thread, and only the view updates are posted back to
 * the UI thread.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.work.laimi.R;
import com.work.laimi.adapter.AdapterRoleContent;
import com.work.laimi.adapter.AdapterRoleTitle;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MemberDataRequest;
import com.work.laimi.bean.MemberManageD;
import com.work.laimi.bean.UserInfoBean;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.utils.RoundImageView;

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

public class RoleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Team level sent with every request; read once from the "deng" intent extra, and 0 when that
     * extra is missing.
     */
    private int level;
    private List<String> titles=new ArrayList<>();
    /**
     * Handed to contentAdapter and changed only on the UI thread inside loadMembers, where it is
     * cleared and refilled before the adapter is notified.
     */
    private List<MemberDataRequest.DataBean.ListBean> members=new ArrayList<>();
    private TextView allText,nowText,titleText,leftText;
    private UserInfoBean userInfo;
    private AdapterRoleTitle titleAdapter;
    private AdapterRoleContent contentAdapter;
    private RoundImageView headImage;
    private RecyclerView titleRecycler,contentRecycler;
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role);
        initViews();
        loadMembers("");
    }

    /**
     * 初始化所有控件
     */
    private void initViews(){
        intent=getIntent();
        allText=findViewById(R.id.tvAll);
        nowText=findViewById(R.id.tvNow);
        titleRecycler=findViewById(R.id.rlvTitle);
        headImage=findViewById(R.id.rivHead);
        contentRecycler=findViewById(R.id.rlvContent);
        titleText=findViewById(R.id.tv_title);
        leftText=findViewById(R.id.tv_left);
        leftText.setVisibility(View.VISIBLE);
        leftText.setOnClickListener(this);
        titleText.setText(intent.getStringExtra("name"));
        // Must be set before onCreate calls loadMembers, which sends level+"" in the request, for
        // example 2 becomes "2".
        level=intent.getIntExtra("deng",0);
        Log.e("等级id","到底有没有哇："+level);
        // The "img" extra is read as an int and passed to Glide as the image to load; the app icon
        // is used as placeholder and on error.
        Glide.with(this).load(getIntent().getIntExtra("img",0)).dontAnimate()
                .placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon)
                .into(headImage);
        contentRecycler.setLayoutManager(new LinearLayoutManager(RoleActivity.this,LinearLayoutManager.VERTICAL,false));
        contentAdapter=new AdapterRoleContent(RoleActivity.this,R.layout.item_rolecontent,members);
        contentRecycler.setNestedScrollingEnabled(false);
        contentAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        contentRecycler.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the members list directly, so this relies on the adapter
                // showing exactly that list in the same order.
                handlePhone(members.get(i).getPhone());
            }
        });
        titles.add("全部");
        titles.add("已实名");
        titles.add("未实名");
        // The titles are added first, so the grid's span count is 3 and all three tabs sit in one
        // row.
        titleRecycler.setLayoutManager(new GridLayoutManager(this,titles.size()));
        titleAdapter=new AdapterRoleTitle(RoleActivity.this,R.layout.item_roletitle,titles);
        titleRecycler.setNestedScrollingEnabled(false);
        titleAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        titleRecycler.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The adapter records the chosen tab and is redrawn before the reload, so the tab
                // row updates even if the request fails.
                titleAdapter.setPosition(i);
                titleAdapter.notifyDataSetChanged();
                // Tab index maps to the auth filter: 0 (all) sends "", 1 sends "1", and any other
                // index, here 2, sends "0".
                switch (i){
                    case 0:
                        loadMembers("");
                        break;
                    case 1:
                        loadMembers("1");
                        break;
                    default:
                        loadMembers("0");
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_left){
            finish();
        }
    }

    /**
     * 全部团队信息接口调用
     */
    public void loadMembers(String auth){
        String id=PrefsUtil.getString(RoleActivity.this,"userId","");
        MemberManageD memberManageD=new MemberManageD(id,auth,level+"");
        OkHttpClient mOkHttpClient=new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSON(memberManageD).toString());
        final Request request=new Request.Builder()
                .url("https://app.server.example/app/rebate/memberManageDetail?format=json")
                .header("content-type", "application/json")
                .header("oemId","4")
                .post(body)
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not on the UI
        // thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures, including the parse and HTTP errors routed here from onResponse, are
                // only logged, and the screen keeps its previous data.
                Log.e("fail",""+call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for both logging and
                // parsing.
                String result=response.body().string();
                Log.e("是否实名用户",result);
                final MemberDataRequest datamsg;
                try {
                    // A non-2xx status skips parsing and yields null; for example, an HTTP 500
                    // reaches onFailure as "HTTP 500".
                    datamsg = response.isSuccessful() ? new Gson().fromJson(result, MemberDataRequest.class) : null;
                } catch (JsonSyntaxException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                if (datamsg == null) { // 错误页或空回复
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // "1000" is treated as success; any other code shows the server's respMsg and
                // leaves the list unchanged.
                if(datamsg.getRespCode().equals("1000")){
                    // The views and the adapter's list are touched only inside runOnUiThread,
                    // because this callback runs off the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            allText.setText(""+datamsg.getData().getAllDerictNum());
                            nowText.setText(""+datamsg.getData().getDerictNum());
                            members.clear();
                            members.addAll(datamsg.getData().getList());
                            contentAdapter.notifyDataSetChanged();
                        }
                    });
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(datamsg.getRespMsg());
                        }
                    });
                }
            }
        });
    }
    /**
     * Left empty; this screen does its setup in initViews, which onCreate calls.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
