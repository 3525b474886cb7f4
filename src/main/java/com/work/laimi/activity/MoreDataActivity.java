/*
 * Shows a calendar; picking a day posts the user's id, the "type" extra from the launching intent
 * and the chosen date as JSON to the income-detail endpoint. A reply with code "1000" goes back to
 * the caller as the "stringList" extra of a RESULT_OK intent, and the activity finishes. Any other
 * code shows the server's message. The layout is set and views are wired in onCreate, so the base
 * class hooks stay empty.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MyIncomeByDataParam;
import com.work.laimi.bean.MyIncomeByTypeSumTypeRequest;
import com.work.laimi.cache.PrefsUtil;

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

/**
 * 选择日期，查询当日收益明细并返回结果
 */
public class MoreDataActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void initView() {

    }


    private TextView tvLeft;
    private TextView tvTitle;
    private CalendarView calendarView;


    private List<MyIncomeByTypeSumTypeRequest.DataBean.ListBean> incomeList = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_data);
        bindViews();
    }

    private void bindViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(this);
        tvTitle.setText("");
        calendarView = findViewById(R.id.cvView);
        // This listener does nothing; picked dates arrive only through the date-change listener
        // below.
        calendarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int year, int month, int dayOfMonth) {
                Log.e("year", year + "");
                Log.e("month", month + "");
                Log.e("dayOfMonth", dayOfMonth + "");
                // CalendarView months start at 0, so 1 is added. Fields are not zero-padded, so
                // the fifth of January is written as year-1-5.
                String day = year + "-" + (month + 1) + "-" + dayOfMonth;
                Log.e("day", day);
                requestIncomeByDate(day);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public void requestIncomeByDate(String date) {
        // userId defaults to an empty string when none is stored, and type is null when the
        // launcher sent no such extra.
        MyIncomeByDataParam incomeByDataParam = new MyIncomeByDataParam(PrefsUtil.getString(this, "userId", ""), getIntent().getStringExtra("type"), date);
        OkHttpClient okHttpClient = new OkHttpClient();
        final MediaType JSON = MediaType.parse("application/json");
        // The parameter object is serialised with fastjson, while the reply below is parsed with
        // Gson.
        RequestBody formBody = RequestBody.create(JSON, JSONObject.toJSON(incomeByDataParam).toString());
        // The call is queued on OkHttp's own threads, so both callbacks below run off the main
        // thread.
        okHttpClient.newCall
                (new Request.Builder()
                        .url("https://app.wallet-service.example/app/rebate/myIncomeDetailByDate?format=json")
                        .header("content-type", "application/json")
                        .header("oemId", "4")
                        .post(formBody)
                        .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed call is only logged; the user is shown nothing.
                        Log.e("fail", call.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is kept in str for both logging
                        // and parsing.
                        String str = response.body().string();
                        Log.e("", str);
                        final MyIncomeByTypeSumTypeRequest incomeResult = new Gson().fromJson(str, MyIncomeByTypeSumTypeRequest.class);
                        // Code "1000" counts as success. For any other code the message is posted
                        // through runOnUiThread, since this callback is not on the main thread.
                        if (incomeResult.getRespCode().equals("1000")) {
                            Intent intent = new Intent(MoreDataActivity.this, BillTempActivity.class);
                            intent.putExtra("stringList", incomeResult);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showMessage(incomeResult.getRespMsg());
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered with this listener; it closes without setting a result,
        // so the caller receives RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
