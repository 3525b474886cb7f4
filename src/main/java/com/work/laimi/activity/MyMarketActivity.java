/*
 * Shows the user's market: the inviter, the market size and a list of direct or indirect members.
 * loadData fires two independent JSON posts, one for the summary and one for the direct members,
 * and each tab reloads the list for its own level. Every OkHttp callback parses the body on the
 * network thread, then switches to the UI thread to touch the views. A respCode of "1000" marks
 * success.
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MemberDataRequest;
import com.work.laimi.bean.MyIncome;
import com.work.laimi.bean.ReMarkRequest;
import com.work.laimi.cache.PrefsUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 我的市场：邀请人、团队人数，直推 / 间推用户
 */
public class MyMarketActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.yaoqingren_tv)
    TextView yaoqingrenTv;
    @BindView(R.id.one_person_tv)
    TextView onePersonTv;
    @BindView(R.id.two_person_tv)
    TextView twoPersonTv;
    @BindView(R.id.mListView)
    ListView mListView;
    /**
     * One line per member; it is cleared and refilled on each successful member load.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_market);
        ButterKnife.bind(this);
        tvTitle.setText("我的市场");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The request body is the JSON form of a MyIncome built from the saved user ID, read with
        // fastjson.
        post("myMarket", JSONObject.toJSON(new MyIncome(PrefsUtil.getString(this, "userId", ""))).toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, because reading it does network I/O;
                // only the parsed result is passed into runOnUiThread.
                final ReMarkRequest result = JSONObject.parseObject(response.body().string(), ReMarkRequest.class);
                // OkHttp runs enqueued callbacks on a background thread, and views may only be
                // changed on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getRespCode().equals("1000")) {
                            yaoqingrenTv.setText("我的邀请人：" + result.getData().getReferName() + " " + result.getData().getReferPhone());
                            numTv.setText(String.valueOf(result.getData().getMyMarketNum()));
                        } else {
                            showToast(result.getRespMsg());
                        }
                    }
                });
            }
        });
        // Opens on the direct-member tab; this request runs alongside the summary request above,
        // not after it.
        loadMembers(1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.one_person_tv:
                loadMembers(1);
                break;
            case R.id.two_person_tv:
                loadMembers(2);
                break;
        }
    }

    /**
     * derict is 1 for direct members and 2 for indirect ones. The tabs' selected state is set
     * before the request, so the highlighted tab changes even if the request fails.
     */
    private void loadMembers(final int derict) {
        onePersonTv.setSelected(derict == 1);
        twoPersonTv.setSelected(derict == 2);
        JSONObject body = new JSONObject();
        body.put("userId", PrefsUtil.getString(this, "userId", ""));
        body.put("isRealName", "");
        body.put("classId", "");
        body.put("derict", derict);
        post("memberManageDetail", body.toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final MemberDataRequest result = new Gson().fromJson(response.body().string(), MemberDataRequest.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On any code other than "1000" the list keeps its previous rows and only
                        // the server message is shown.
                        if (!result.getRespCode().equals("1000")) {
                            showToast(result.getRespMsg());
                            return;
                        }
                        // Clearing first means the list shows only the level that was just loaded.
                        adapter.clear();
                        for (MemberDataRequest.DataBean.ListBean m : result.getData().getList()) {
                            adapter.add(m.getName() + "  " + m.getPhone() + "  " + m.getCreateTime());
                        }
                        (derict == 1 ? onePersonTv : twoPersonTv).setText((derict == 1 ? "直推用户(" : "间推用户(") + result.getData().getAllDerictNum() + ")");
                    }
                });
            }
        });
    }

    /**
     * Posts json with the oemId header to the rebate path, which is followed by action and
     * "?format=json", then queues callback on OkHttp's dispatcher.
     */
    private void post(String action, String json, Callback callback) {
        new OkHttpClient().newCall(new Request.Builder().url("https://app.server.example/app/rebate/" + action + "?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).enqueue(callback);
    }
}
