/*
 * Shows team income figures on the shared income-figures layout. initView relabels its first three
 * slots as today's share, total share and team size, hides the fourth slot, and turns the more
 * button into a link to MytempActivity. loadData posts the stored userId with oemId 4 and writes
 * the three numbers from the reply into val_1 to val_3.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.IncomeBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 团队收益：今日、累计分润和团队人数
 */
public class TeamIncomeNewActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_income_figures);
        ((TextView) findViewById(R.id.tv_title)).setText("团队收益");
        ((TextView) findViewById(R.id.lab_1)).setText("今日分润");
        ((TextView) findViewById(R.id.lab_2)).setText("累计分润");
        ((TextView) findViewById(R.id.lab_3)).setText("团队人数");
        // The reply supplies only three figures, so the fourth label is hidden.
        findViewById(R.id.lab_4).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_more)).setText("我的市场");
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_left and tv_more use this listener, so any click that is not tv_left opens the
        // market screen.
        if (v.getId() == R.id.tv_left) {
            finish();
        } else {
            startActivity(new Intent(this, MytempActivity.class).putExtra("name", "我的市场"));
        }
    }

    @Override
    protected void loadData() {
        RequestParams params = new RequestParams();
        // userId falls back to an empty string when none is stored.
        params.put("userId", PrefsUtil.getString(this, "userId", ""));
        params.put("oemId", "4");
        HttpHelper.request("https://app.server.example/app/rebate/searchAll", params, new JsonResponseHandler<IncomeBean>(new TypeToken<ResponseHttps<IncomeBean>>() {
        }, "", "") {
            @Override
            public void onSuccess(int statusCode, ResponseHttps<IncomeBean> response) {
                // String.valueOf shows each figure exactly as the server sent it, with no
                // formatting applied.
                if (response.isSuccess()) {
                    ((TextView) findViewById(R.id.val_1)).setText(String.valueOf(response.getData().getTodayRebate()));
                    ((TextView) findViewById(R.id.val_2)).setText(String.valueOf(response.getData().getAllRebate()));
                    ((TextView) findViewById(R.id.val_3)).setText(String.valueOf(response.getData().getTotalPeople()));
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(throwable.getMessage());
            }
        });
    }
}
