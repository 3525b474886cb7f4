/*
 * Shows the team chart for the logged-in user. loadData posts the user ID to the team-chart
 * endpoint. On success it writes the user's level, phone and direct and team counts into the
 * summary text, then adds one text row per level and one per date into the two layouts that
 * initView looked up.
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.ChartBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 客户管理：团队按等级、按日期的人数
 */
public class LineChartActivity extends BaseActivity {
    private TextView tvTotal;
    private LinearLayout llClass, llDate;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_line_chart);
        ((TextView) findViewById(R.id.tv_title)).setText("客户管理");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTotal = findViewById(R.id.tv_total);
        llClass = findViewById(R.id.ll_class);
        llDate = findViewById(R.id.ll_date);
    }

    @Override
    protected void loadData() {
        showLoading();
        RequestParams params = new RequestParams();
        // The user ID comes from preferences and is empty when none is saved; the request is sent
        // either way.
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("oemId", "4");
        String url = "https://app.server.example/app/rebate/teamChart";
        // The TypeToken keeps the generic type, so the handler can parse the body into
        // ResponseHttps<ChartBean>; the URL and parameter string are passed along too.
        HttpHelper.request(url, params, new JsonResponseHandler<ChartBean>(new TypeToken<ResponseHttps<ChartBean>>() {
        }, url, params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The loading indicator is hidden on both the failure and the response path, so it
                // never stays on after a request ends.
                showToast(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(int statusCode, ResponseHttps<ChartBean> response) {
                hideLoading();
                // An unsuccessful response only hides the loading indicator and shows no message.
                if (response.isSuccess()) {
                    ChartBean chart = response.getData();
                    tvTotal.setText(chart.className + " " + chart.phone + "\n直推" + chart.derictNum + "人，团队共" + chart.clubNUm + "人");
                    for (ChartBean.ClassGroupBean group : chart.classGroup) {
                        // e.g. a level named A with derictNum 3, ortherNum 5 and allNum 8 gives
                        // the row "A：直推3人，间推5人，共8人".
                        addRow(llClass, group.className + "：直推" + group.derictNum + "人，间推" + group.ortherNum + "人，共" + group.allNum + "人");
                    }
                    for (ChartBean.DatePictureBean date : chart.datePicture) {
                        addRow(llDate, date.time + "：新增" + date.num + "人");
                    }
                }
            }
        });
    }

    /**
     * Appends one padded TextView to parent. Rows are never removed here, so each successful load
     * adds to those already shown.
     */
    private void addRow(LinearLayout parent, String text) {
        TextView row = new TextView(this);
        row.setPadding(30, 12, 30, 12);
        row.setText(text);
        parent.addView(row);
    }
}
