/*
 * Shows one screen that lists entries fetched from the server for the current user. initView
 * inflates the layout, binds the views, sets the title, makes the left view close the screen and
 * shows the loading indicator. initData posts a single paged query, and a successful reply fills
 * the recycler view. Both callbacks of that request hide the indicator. The list appears only when
 * the reply reports success.
 */
package com.work.laimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.adapter.RepaymentAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardChoosePassageBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 信用卡急救
 */
public class RepaymentActivity extends BaseActivity {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected void initView() {
        // ButterKnife.bind has to follow setContentView, because it looks views up in the inflated
        // layout. The @BindView fields stay null until it runs.
        setContentView(R.layout.activity_repayment);
        ButterKnife.bind(this);

        tvTitle.setText("信用卡急救");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLoading();
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        // Only the first page, of at most 10 items, is requested with type "2". No later pages are
        // fetched anywhere in this class.
        params.put("type", "2");
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("pageNumber",1);
        params.put("pageSize",10);
        HttpHelper.post("https://app.backend.example/app/route/query", params, new JsonResponseHandler<CardChoosePassageBean>(new TypeToken<ResponseHttps<CardChoosePassageBean>>() {
        }, "https://app.backend.example/app/route/query", params.toString()) {

            @Override
            public void onSuccess(int statusCode, ResponseHttps<CardChoosePassageBean> response) {
                hideLoading();
                if (response.isSuccess()) {
                    // The adapter and the layout manager are built for each successful reply. An
                    // unsuccessful reply hides the indicator and leaves the list empty, with no
                    // message to the user.
                    RepaymentAdapter adapter = new RepaymentAdapter(RepaymentActivity.this, R.layout.item_repayment, response.getData().content);
                    recyclerView.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(RepaymentActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A transport or parse failure shows the throwable's message as a toast, then
                // hides the indicator.
                showToast(throwable.getMessage());
                hideLoading();
            }

        });
    }

    @Override
    protected void initListener() {

    }
}
