/*
 * Shows a user's income bill for one income category, passed in the launching Intent, split into
 * tabbed sub-types with a list of entries under the selected tab. Startup posts a summary request
 * whose reply fills the three headline figures and typeList, then chains a detail request for the
 * first sub-type. Tab clicks and row clicks trigger further detail requests. Each request runs on
 * an OkHttp background thread and hands its parsed reply to runOnUiThread. There typeIncomeList
 * and dateIncomeList, the lists given to the adapter, are cleared and refilled in place before
 * notifyDataSetChanged. The fifth tab also opens MoreDataActivity and takes its rows back through
 * onActivityResult.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.adapter.AdapterRoleMyTempMark;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MyIncomeByDataParam;
import com.work.laimi.bean.MyIncomeByTypeSumParam;
import com.work.laimi.bean.MyIncomeByTypeSumRequest;
import com.work.laimi.bean.MyIncomeByTypeSumTypeParam;
import com.work.laimi.bean.MyIncomeByTypeSumTypeRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BillTempActivity extends BaseActivity implements View.OnClickListener {
    private final int initialPage = 1;
    private TextView tab1, tab2, tab3, tab4, tab5;
    private TextView totalMoneyView, incomedView, nowMonthIncomeView;
    private RecyclerView recyclerView;
    private AdapterRoleMyTempMark adapter;
    /**
     * Category taken from the "type" extra, sent unchanged with every request and forwarded to
     * MoreDataActivity.
     */
    private String incomeType;
    /**
     * Rows the adapter lists, refilled by a type detail reply or by the result from
     * MoreDataActivity, whichever arrives last.
     */
    private List<MyIncomeByTypeSumTypeRequest.DataBean.ListBean> typeIncomeList = new ArrayList<>();
    /**
     * Sub-type entries from the summary reply; entry i supplies the type code for tab i+1, for the
     * first four tabs only.
     */
    private List<MyIncomeByTypeSumRequest.DataBean.ListBean> typeList = new ArrayList<>();
    /**
     * Per-date breakdown for the row last clicked; only loadDetailByDate fills it.
     */
    private List<MyIncomeByTypeSumTypeRequest.DataBean.ListBean> dateIncomeList = new ArrayList<>();
    /**
     * Type code of the tab last clicked; tab clicks are its only writers, and the row click
     * handler reads it to decide whether to load per-date data.
     */
    private String selectType = "1";
    private TextView titleView, leftButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_temp);
        initViews();
        // The summary load must come after initViews, because its reply writes into the views and
        // uses the incomeType read there.
        loadIncomeSummary();
    }

    private void initViews() {
        tab1 = (TextView) findViewById(R.id.tv1);
        tab2 = (TextView) findViewById(R.id.tv2);
        tab3 = (TextView) findViewById(R.id.tv3);
        tab4 = (TextView) findViewById(R.id.tv4);
        tab5 = (TextView) findViewById(R.id.tv5);
        totalMoneyView = (TextView) findViewById(R.id.tvTotalMoney);
        incomedView = (TextView) findViewById(R.id.tvIncomed);
        nowMonthIncomeView = (TextView) findViewById(R.id.tvNowIconme);
        recyclerView = (RecyclerView) findViewById(R.id.rlvItem);
        titleView = (TextView) findViewById(R.id.tv_title);
        leftButton = (TextView) findViewById(R.id.tv_left);
        leftButton.setVisibility(View.VISIBLE);
        // The title text comes from the "name" extra of the launching Intent.
        titleView.setText(getIntent().getStringExtra("name"));
        incomeType = getIntent().getStringExtra("type");
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter is built with the same list objects that the load callbacks later clear and
        // refill, and those lists are never reassigned; the initial selectType of "1" is passed
        // once, and later changes reach the adapter only through setSelectedType.
        adapter = new AdapterRoleMyTempMark(this, R.layout.item_mytemp, typeIncomeList, selectType, dateIncomeList);

        recyclerView.setNestedScrollingEnabled(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        // Row clicks index typeIncomeList, so position refers to the list as currently shown.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // only types 3 and 4 expand into per-date details
                if (selectType.equals("3") || selectType.equals("4")) {
                    // The clicked row's createTime is sent as the date, and position is carried
                    // along so the reply can select and scroll to that same row.
                    loadDetailByDate(typeIncomeList.get(position).getCreateTime(), position);
                }

            }
        });
    }

    /**
     * Receives rows back from MoreDataActivity, which the fifth tab launches with request code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            typeIncomeList.clear();
            // The result arrives as a whole serialized reply under the "stringList" extra; its
            // list replaces the current rows and its cumulative income replaces the total.
            MyIncomeByTypeSumTypeRequest result = (MyIncomeByTypeSumTypeRequest) data.getSerializableExtra("stringList");
            totalMoneyView.setText("" + result.getData().getCumulativeIncome());
            typeIncomeList.addAll(result.getData().getList());
            Log.e("onActivityResult-string", typeIncomeList.toString());

            // Marks the adapter as showing type "5" and clears the row selection, the same steps
            // loadDetailByType applies for a tab.
            adapter.setSelectedType("5");
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Each tab case highlights its own tab (white text on the pressed color), resets the other
     * four, then loads the sub-type at the matching typeList index.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:

                tab1.setTextColor(getResources().getColor(R.color.white));
                tab1.setBackgroundColor(getResources().getColor(R.color.textColor_bg_press));
                tab2.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab2.setBackgroundColor(getResources().getColor(R.color.white));
                tab3.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab3.setBackgroundColor(getResources().getColor(R.color.white));
                tab4.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab4.setBackgroundColor(getResources().getColor(R.color.white));
                tab5.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab5.setBackgroundColor(getResources().getColor(R.color.white));
                // Guards against clicks before the summary reply has arrived, or when it listed no
                // sub-types. The tab still changes color, but no request is made and the rows stay
                // as they were.
                if (typeList.size() != 0) {
                    selectType = typeList.get(0).getSelectType();
                    loadDetailByType(selectType);
                }
                break;
            case R.id.tv2:

                tab1.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab1.setBackgroundColor(getResources().getColor(R.color.white));
                tab2.setTextColor(getResources().getColor(R.color.white));
                tab2.setBackgroundColor(getResources().getColor(R.color.textColor_bg_press));
                tab3.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab3.setBackgroundColor(getResources().getColor(R.color.white));
                tab4.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab4.setBackgroundColor(getResources().getColor(R.color.white));
                tab5.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab5.setBackgroundColor(getResources().getColor(R.color.white));
                if (typeList.size() > 1) {
                    selectType = typeList.get(1).getSelectType();
                    loadDetailByType(selectType);
                }
                break;
            case R.id.tv3:

                tab1.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab1.setBackgroundColor(getResources().getColor(R.color.white));
                tab2.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab2.setBackgroundColor(getResources().getColor(R.color.white));
                tab3.setTextColor(getResources().getColor(R.color.white));
                tab3.setBackgroundColor(getResources().getColor(R.color.textColor_bg_press));
                tab4.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab4.setBackgroundColor(getResources().getColor(R.color.white));
                tab5.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab5.setBackgroundColor(getResources().getColor(R.color.white));
                // Example: if the summary returned two sub-types, typeList.size() is 2, so 2 > 2
                // fails and the third tab only recolors.
                if (typeList.size() > 2) {
                    selectType = typeList.get(2).getSelectType();
                    loadDetailByType(selectType);
                }
                break;
            case R.id.tv4:

                tab1.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab1.setBackgroundColor(getResources().getColor(R.color.white));
                tab2.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab2.setBackgroundColor(getResources().getColor(R.color.white));
                tab3.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab3.setBackgroundColor(getResources().getColor(R.color.white));
                tab4.setTextColor(getResources().getColor(R.color.white));
                tab4.setBackgroundColor(getResources().getColor(R.color.textColor_bg_press));
                tab5.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab5.setBackgroundColor(getResources().getColor(R.color.white));
                if (typeList.size() > 3) {
                    selectType = typeList.get(3).getSelectType();
                    loadDetailByType(selectType);
                }
                break;
            case R.id.tv5:

                tab1.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab1.setBackgroundColor(getResources().getColor(R.color.white));
                tab2.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab2.setBackgroundColor(getResources().getColor(R.color.white));
                tab3.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab3.setBackgroundColor(getResources().getColor(R.color.white));
                tab4.setTextColor(getResources().getColor(R.color.textColor_bg_press));
                tab4.setBackgroundColor(getResources().getColor(R.color.white));
                tab5.setTextColor(getResources().getColor(R.color.white));
                tab5.setBackgroundColor(getResources().getColor(R.color.textColor_bg_press));
                // The fifth tab uses the fixed code "5" instead of a typeList entry, and besides
                // loading it here it opens MoreDataActivity. Both paths write typeIncomeList and
                // the total, so the later of the two decides what is shown.
                selectType = "5";
                loadDetailByType("5");

                // Passes the category on so the other screen queries the same income type.
                Intent intent = new Intent(this, MoreDataActivity.class).putExtra("type", incomeType);
                startActivityForResult(intent, 1);

                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * Fetches the bill summary and, on success, starts the detail load for the first sub-type.
     */
    public void loadIncomeSummary() {
        MyIncomeByTypeSumParam myIncomeByTypeSumParam = new MyIncomeByTypeSumParam(PrefsUtil.getString(this, "userId", ""), incomeType);
        Log.e("账单业务参数", JSONObject.toJSON(myIncomeByTypeSumParam).toString());
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json");
        // FormBody.create resolves to the inherited RequestBody.create, so the body is the raw
        // JSON text with the JSON media type, not form-encoded fields.
        RequestBody requestBody = FormBody.create(JSON, JSONObject.toJSON(myIncomeByTypeSumParam).toString());
        Request request = new Request.Builder()
                .url("https://app.service.example/app/rebate/myIncomeByTypeSum?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(requestBody)
                .build();
        // enqueue runs the call asynchronously and both callbacks run off the main thread, which
        // is why every view update below is posted through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("fail", call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is kept in a string for both
                // logging and parsing.
                String body = response.body().string();
                Log.e("账单业务", body);

                final MyIncomeByTypeSumRequest result;
                // A null parse (such as from an empty body) or malformed JSON ends up as a
                // RuntimeException and is handed to onFailure, which only logs, so the screen
                // stays unchanged.
                try {
                    result = Objects.requireNonNull(JSONObject.parseObject(body, MyIncomeByTypeSumRequest.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                // Only a response code of "1000" counts as success; any other code shows the
                // server's message instead.
                if ("1000".equals(result.getRespCode())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            totalMoneyView.setText("" + result.getData().getAllIncome());
                            incomedView.setText("" + result.getData().getYesterMonthIncome());
                            nowMonthIncomeView.setText("" + result.getData().getNowMonthIncome());
                            // typeList is replaced wholesale, so tab indices always refer to the
                            // latest summary.
                            typeList.clear();
                            typeList.addAll(result.getData().getList());
                            // Loads the first sub-type's rows without touching selectType or the
                            // tab colors.
                            if (typeList.size() != 0) {
                                loadDetailByType(typeList.get(0).getSelectType());
                            }
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(result.getRespMsg());
                        }
                    });

                }


            }

        });
    }

    /**
     * Loads the rows of one sub-type; type is final so the UI callback can hand it to the adapter.
     */
    public void loadDetailByType(final String type) {
        MyIncomeByTypeSumTypeParam myIncomeByTypeSumTypeParam = new MyIncomeByTypeSumTypeParam(PrefsUtil.getString(this, "userId", ""), incomeType, type);
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = FormBody.create(JSON, JSONObject.toJSON(myIncomeByTypeSumTypeParam).toString());
        Request request = new Request.Builder()
                .url("https://app.service.example/app/rebate/myIncomeDetailByType?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("fail", call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Log.e("账单业务日期", body);

                // This reply is parsed with Gson, while the summary reply uses fastjson; both map
                // into bean classes.
                Gson gson = new Gson();
                final MyIncomeByTypeSumTypeRequest request;
                try {
                    request = Objects.requireNonNull(gson.fromJson(body, MyIncomeByTypeSumTypeRequest.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                // A non-"1000" code is ignored here: no message is shown and the rows stay as
                // before.
                if ("1000".equals(request.getRespCode())) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The total switches from the summary's all-income figure to this
                            // sub-type's cumulative income.
                            totalMoneyView.setText("" + request.getData().getCumulativeIncome());
                            typeIncomeList.clear();
                            typeIncomeList.addAll(request.getData().getList());
                            adapter.setSelectedType(type);
                            // Resets the selected row to -1, since the row list has just been
                            // replaced and an earlier position would point at a different entry.
                            adapter.setSelectedPosition(-1);
                            adapter.notifyDataSetChanged();

                        }
                    });
                }
            }

        });
    }

    /**
     * Loads the per-date breakdown for the row at position; its only caller is the row click
     * handler, and only for types "3" and "4".
     */
    public void loadDetailByDate(final String date, final int position) {
        MyIncomeByDataParam myIncomeByDataParam = new MyIncomeByDataParam(PrefsUtil.getString(this, "userId", ""), incomeType, date);
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = FormBody.create(JSON, JSONObject.toJSON(myIncomeByDataParam).toString());
        Request request = new Request.Builder()
                .url("https://app.service.example/app/rebate/myIncomeDetailByDate?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("fail", call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Log.e("日期查询明细", body);
                Gson gson = new Gson();
                final MyIncomeByTypeSumTypeRequest request;
                try {
                    // Same parse guard as the other loads: a null result or bad JSON is routed to
                    // onFailure and only logged.
                    request = Objects.requireNonNull(gson.fromJson(body, MyIncomeByTypeSumTypeRequest.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                // As with the type load, a non-"1000" reply changes nothing on screen.
                if ("1000".equals(request.getRespCode())) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dateIncomeList.clear();
                            dateIncomeList.addAll(request.getData().getList());
                            // Scrolls the clicked row into view and marks it selected.
                            // typeIncomeList itself is not touched, so the rows keep their order.
                            recyclerView.scrollToPosition(position);
                            adapter.setSelectedPosition(position);
                            adapter.notifyDataSetChanged();

                        }
                    });
                }
            }

        });
    }

    /**
     * Empty body; the summary reply calls it before filling the headline figures.
     */
    public void dismissLoading() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
