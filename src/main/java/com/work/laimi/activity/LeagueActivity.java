/*
 * Screen listing membership levels. initView sets the layout and binds the views. loadData then
 * posts the stored userId to the level query endpoint and fills the level label and a two-column
 * grid from the parsed response. BaseActivity decides when these hooks run, and loadData depends
 * on the views that initView binds. The back label is the only click handler, and it closes the
 * screen.
 */
package com.work.laimi.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.adapter.LeagueAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.LeagueListBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;

import cz.msebera.android.httpclient.Header;

public class LeagueActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.level_rv)
    RecyclerView levelRv;
    @BindView(R.id.grade_name_tv)
    TextView gradeNameTv;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_league);
        ButterKnife.bind(this);
        // The shared header's title is emptied and its back label made visible, and no other
        // header text is set.
        tvTitle.setText("");
        tvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        RequestParams params = new RequestParams();
        // An empty string is sent when no userId is stored, so the request still goes out with a
        // blank value.
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        // The TypeToken carries the full generic type so the handler can parse the body into
        // ResponseHttps of LeagueListBean, and the URL and the params string are passed to the
        // handler as well.
        HttpHelper.sendRequest("https://api.shop.example/app/level/query", params, new JsonResponseHandler<LeagueListBean>(new TypeToken<ResponseHttps<LeagueListBean>>() {
        }, "https://api.shop.example/app/level/query", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The loading indicator is hidden on both the failure and success paths, so it is
                // never left showing after a reply.
                showToast(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, ResponseHttps<LeagueListBean> response) {
                hideLoading();
                // A response flagged unsuccessful leaves the screen unchanged and shows no
                // message.
                if (response.isSuccess()) {
                    gradeNameTv.setText("当前等级：" + response.getData().nowLevelName);
                    // The adapter and the layout manager are built on each successful load rather
                    // than in initView, because the list only comes with the response.
                    LeagueAdapter adapter = new LeagueAdapter(LeagueActivity.this, R.layout.item_league, response.getData().list);
                    // Two spans, vertical, so the items flow into two columns whose rows may
                    // differ in height.
                    levelRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    levelRv.setAdapter(adapter);
                }

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
