/*
 * Shows four income figures from one statistics request. Three parallel arrays line up by index:
 * LABELS holds each caption, KEYS the field read from the reply's data object, and VALUES the
 * TextView it goes into. Adding a figure means extending all three arrays and the layout together.
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 淘客收益（商城侧收益统计）
 */
public class InComeActivity extends BaseActivity {
    /**
     * Index i of LABELS, KEYS and VALUES describes the same figure, so the three arrays must stay
     * the same length.
     */
    private static final String[] LABELS = {"今日预估", "本月预估", "上月预估", "累计收益"};
    private static final String[] KEYS = {"amount_today", "amount_current", "amount_last", "amount"};
    private static final int[] VALUES = {R.id.val_1, R.id.val_2, R.id.val_3, R.id.val_4};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_income_figures);
        ((TextView) findViewById(R.id.tv_title)).setText("淘客收益");
        // The label ids follow the same index order as LABELS, e.g. lab_3 gets 上月预估.
        int[] labels = {R.id.lab_1, R.id.lab_2, R.id.lab_3, R.id.lab_4};
        for (int i = 0; i < labels.length; i++) {
            ((TextView) findViewById(labels[i])).setText(LABELS[i]);
        }
        // The more link in this layout is hidden on this screen.
        findViewById(R.id.tv_more).setVisibility(View.GONE);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        HttpHelper.request("http://api.shop.example/app.php?c=UserBalanceRecord&a=statistics2", null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // A non-zero code toasts the server message and leaves the figures unset.
                    if (json.optInt("code") != 0) {
                        showToast(json.optString("msg"));
                        return;
                    }
                    // getString throws on a missing key, which ends the loop and goes to
                    // showError. Figures already set stay filled, e.g. a missing amount_last
                    // leaves the today and current values shown.
                    for (int i = 0; i < KEYS.length; i++) {
                        ((TextView) findViewById(VALUES[i])).setText(json.getJSONObject("data").getString(KEYS[i]));
                    }
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(throwable.getMessage());
            }
        });
    }
}
