/*
 * Fetches a list of records for the stored user in a single request, with no paging, and shows
 * them in a RecyclerView. initView binds the views, sets the title, makes the back view finish the
 * activity, and shows the loading indicator. initData sends the request. Its callback hides the
 * indicator and, on success, attaches a new adapter over the response content.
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
import com.work.laimi.adapter.CardBillAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardBillBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;

import cz.msebera.android.httpclient.Header;

public class MineCardBillActivity extends BaseActivity {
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
        setContentView(R.layout.activity_mine_card_bill);
        ButterKnife.bind(this);
        tvTitle.setText("收款明细");

        tvLeft.setVisibility(View.VISIBLE);
        // Here the back action is attached by hand, because this class declares no click binding
        // for tv_left.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        showLoading();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        // userId is the only parameter. With nothing stored, the empty default is sent.
        params.put("userId", PrefsUtil.get(CaiNiaoApplication.getAppContext(), "userId", ""));

        HttpHelper.request("https://app.payment.example/app/repay/pageHistory", params, new JsonResponseHandler<CardBillBean>(new TypeToken<ResponseHttps<CardBillBean>>() {
        }, "https://app.payment.example/app/repay/pageHistory", params.toString()) {
            @Override
            public void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
                // On failure the message is shown as a toast and the list stays empty.
                showToast(throwable.getMessage());
                dismissLoading();
            }

            @Override
            public void onResponse(final int statusCode, final ResponseHttps<CardBillBean> response) {
                dismissLoading();
                // A non-success response only hides the loading indicator, without any message,
                // and leaves the list empty.
                if (response.isSuccess()) {
                    // A fresh adapter is built over the response's content list on each success.
                    CardBillAdapter adapter = new CardBillAdapter(MineCardBillActivity.this, R.layout.item_card_bill, response.getData().content);
                    recyclerView.setAdapter(adapter);
                    LinearLayoutManager manager = new LinearLayoutManager(MineCardBillActivity.this);
                    recyclerView.setLayoutManager(manager);
                }
            }


        });
    }
}
