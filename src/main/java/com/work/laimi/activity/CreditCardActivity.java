/*
 * Lists the credit cards that can be applied for, in two lists. loadData requests the card list
 * for the stored user id. On success it fills rvSingle with the single-card entries and rvCards
 * with the rest, both using the same item layout. The right header action opens the application
 * progress screen, and the left one closes this screen.
 */
package com.work.laimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.adapter.AdapterCreditcardBean;
import com.work.laimi.adapter.AdapterSingleCardBean;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CreditcardBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 办卡：各银行的信用卡，分享二维码给办卡人
 */
public class CreditCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Layout managers are set in initView, but adapters arrive only when loadData's reply
     * succeeds, so both lists stay empty until then.
     */
    private RecyclerView rvSingle, rvCards;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_credit_card);
        ((TextView) findViewById(R.id.tv_title)).setText("办卡");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("办卡进度");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        rvSingle = findViewById(R.id.rv_single);
        rvCards = findViewById(R.id.recyclerView);
        rvSingle.setLayoutManager(new LinearLayoutManager(this));
        rvCards.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void loadData() {
        // The loading indicator is hidden on both the failure path and the response path.
        showLoading();
        RequestParams params = new RequestParams();
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        String url = "https://backend.example/app/creditcard/queryCardList";
        HttpHelper.request(url, params, new JsonResponseHandler<CreditcardBean>(new TypeToken<ResponseHttps<CreditcardBean>>() {
        }, url, params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(int statusCode, ResponseHttps<CreditcardBean> response) {
                hideLoading();
                // A reply that is not a success sets no adapters and shows no message.
                if (response.isSuccess()) {
                    rvSingle.setAdapter(new AdapterSingleCardBean(CreditCardActivity.this, R.layout.item_creditcard, response.getData().getSingleCardList()));
                    rvCards.setAdapter(new AdapterCreditcardBean(CreditCardActivity.this, R.layout.item_creditcard, response.getData().getNotSingleCardList()));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the right header action use this listener, so any other id here
        // is the progress action.
        if (v.getId() == R.id.tv_left) {
            finish();
        } else {
            openActivity(QuicklyCardProgressActivity.class);
        }
    }
}
