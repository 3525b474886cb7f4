/*
 * Shows the signed-in user's rebate income: today's and total rebate, a headcount, and a list of
 * friends. loadData sends two independent requests with the same parameters, the user id from
 * preferences and a fixed oem id. One response fills the summary text views and the other fills
 * the RecyclerView. The loading indicator shown in initView is hidden by whichever callback runs
 * first. The back text closes the screen and khgl_rl_bt opens LineChartActivity.
 */
package com.work.laimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.adapter.FriendsListAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.FriendsListBean;
import com.work.laimi.bean.IncomeBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class FriendsListActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.jrsy_tv)
    TextView jrsyTv;
    @BindView(R.id.zsy_tv)
    TextView zsyTv;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_people_total)
    TextView tvPeopleTotal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.wdsq_img)
    ImageView wdsqImg;
    @BindView(R.id.khgl_rl_bt)
    RelativeLayout khglRlBt;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_friends_list);
        ButterKnife.bind(this);
        // Every success and failure callback below calls hideLoading, so the indicator goes away
        // when the first response arrives, even if the other request is still pending.
        showLoading();
        tvTitle.setText("我的收益");
        tvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {

        RequestParams params = new RequestParams();
        // The user id comes from preferences, with the default used when none is stored. The same
        // params object is sent with both requests.
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("oemId", "4");
        HttpHelper.request("https://app.server.example/app/rebate/searchAll", params,
                new JsonResponseHandler<IncomeBean>(new TypeToken<ResponseHttps<IncomeBean>>() {
                }, "https://app.server.example/app/rebate/searchAll",
                        params.toString()) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        // On failure the throwable's message is shown as a toast and the indicator
                        // is cleared, and the views keep whatever they held.
                        showToast(throwable.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(int statusCode, ResponseHttps<IncomeBean> response) {
                        hideLoading();
                        // When isSuccess is false the summary views are left unchanged.
                        if (response.isSuccess()) {
                            jrsyTv.setText(response.getData().getTodayRebate() + "");
                            zsyTv.setText(response.getData().getAllRebate() + "");
                            // The headcount is wrapped in fixed text, so a total of 5 reads "共5人".
                            tvPeopleTotal.setText("共" + response.getData().getTotalPeople() + "人");
                        }
                    }
                }
        );
        HttpHelper.request("https://app.server.example/app/rebate/friendList", params,
                new JsonResponseHandler<List<FriendsListBean>>(new TypeToken<ResponseHttps<List<FriendsListBean>>>() {
                }, "https://app.server.example/app/rebate/searchAll",
                        params.toString()) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable) {
                        showToast(throwable.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(int statusCode, ResponseHttps<List<FriendsListBean>> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            // A null or empty list returns early, so no adapter is set and the
                            // list stays blank.
                            if (response.getData() == null || (response.getData().size() == 0)) {
                                return;
                            }
                            // The adapter and layout manager are made only when data arrives, each
                            // time this callback succeeds.
                            FriendsListAdapter adapter = new FriendsListAdapter(FriendsListActivity.this, R.layout.item_friends_list, response.getData());
                            recyclerView.setAdapter(adapter);
                            LinearLayoutManager mOnTimeManager = new LinearLayoutManager(FriendsListActivity.this);
                            recyclerView.setLayoutManager(mOnTimeManager);
                        }
                    }
                }
        );

    }

    @OnClick({R.id.tv_left, R.id.khgl_rl_bt})
    public void onViewClicked(View view) {
        // When canClick() returns false, the click is ignored.
        if (!canClick()) {
            return;

        }
        // One method handles both bound views, so it branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.khgl_rl_bt: // 折线图
                openActivity(LineChartActivity.class);

                break;
            case R.id.tv_left:
                finish();

                break;
        }
    }

    @Override
    protected void initListener() {

    }
}
