/*
 * Shows one of two summary screens, income or market, chosen by the "name" intent extra. initViews
 * reads that extra to set the labels and which views are visible. It then enqueues a POST for the
 * chosen mode and attaches the matching adapter; both adapters also receive menuItems. OkHttp
 * callbacks run off the UI thread, so each response is parsed there and every view or list update
 * is posted with runOnUiThread. Clicks on the header card and on list rows open further screens,
 * chosen by the same extra or by the row's values.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.adapter.AdapterMytempItem;
import com.work.laimi.adapter.AdapterMytempItemMark;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MyIncome;
import com.work.laimi.bean.MyIncomeItem;
import com.work.laimi.bean.MyIncomeRequest;
import com.work.laimi.bean.ReMarkRequest;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MytempActivity extends BaseActivity implements View.OnClickListener {

    private AutoLinearLayout userManagerLayout;//用户管理
    private AutoRelativeLayout taokeLayout;
    private TextView tjPersonText;//推荐人
    private TextView topText1, topText2;
    private TextView todayIncomeText, allIncomeText;
    private RecyclerView itemList;
    private AdapterMytempItem itemAdapter;
    private AdapterMytempItemMark markAdapter;
    /**
     * Row data for the two adapters; the load callbacks clear and refill these lists in place and
     * never reassign them.
     */
    private List<MyIncomeRequest.DataBean.ListBean> incomeList = new ArrayList<>();
    private List<ReMarkRequest.DataBean.ListBean> marketList = new ArrayList<>();
    /**
     * Icon entries passed to both adapters; filled by initMenuItems, which onCreate calls after
     * initViews has already built the adapter.
     */
    private List<MyIncomeItem> menuItems = new ArrayList<>();
    private TextView titleText, leftText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_temp);
        // initViews must follow setContentView because it looks up views, and it may also start a
        // network request.
        initViews();
        initMenuItems();
    }

    @Override
    protected void initToolbar() {
    }

    protected void initViews() {
        userManagerLayout = findViewById(R.id.allUserManager);
        taokeLayout = findViewById(R.id.arlTaoke);
        topText1 = findViewById(R.id.tvTop1);
        topText2 = findViewById(R.id.tvTop2);
        tjPersonText = findViewById(R.id.tvTjperson);

        todayIncomeText = findViewById(R.id.tvTodayIncome);
        allIncomeText = findViewById(R.id.tvAllIncome);
        itemList = findViewById(R.id.rlvItem);


        titleText = findViewById(R.id.tv_title);
        leftText = findViewById(R.id.tv_left);
        leftText.setVisibility(View.VISIBLE);
        // The "name" extra is required: the switch below throws NullPointerException on a null
        // string.
        titleText.setText(getIntent().getStringExtra("name"));

        userManagerLayout.setOnClickListener(this);
        taokeLayout.setOnClickListener(this);
        leftText.setOnClickListener(this);

        // A name matching neither case starts no request and sets no adapter on itemList.
        switch (getIntent().getStringExtra("name")) {
            case "我的收益":
                tjPersonText.setVisibility(View.GONE);
                userManagerLayout.setVisibility(View.GONE);
                itemList.setVisibility(View.VISIBLE);
                topText1.setText("我的收益");
                topText2.setText("当日收益");
                // loadIncome only enqueues the call; setupIncomeList creates itemAdapter before
                // the posted UI update that uses it can run.
                loadIncome();
                setupIncomeList();
                break;
            case "我的市场":
                // Market mode shows the referrer line and the user-management entry and hides the
                // list.
                tjPersonText.setVisibility(View.VISIBLE);
                userManagerLayout.setVisibility(View.VISIBLE);
                itemList.setVisibility(View.GONE);
                topText1.setText("总交易量");
                topText2.setText("商户总数");
                loadMarket();
                setupMarketList();
                break;
        }

    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allUserManager:
                startActivity(new Intent(this, UserManageActivity.class));
                break;
            case R.id.arlTaoke:
                // The header card opens the detail screen for the current mode, keyed by the same
                // extra as initViews.
                switch (getIntent().getStringExtra("name")) {
                    case "我的收益":
                        openActivity(InComeActivity.class);
                        break;
                    case "我的市场":
                        openActivity(MyMarketActivity.class);
                        break;
                }
                break;
            case R.id.tv_left:
                this.finish();
                break;
        }
    }

    /**
     * Builds ten fixed entries, each an icon resource plus two strings, in the order the adapters
     * receive them.
     */
    private void initMenuItems() {
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q1, "", "2"));
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q2, "", "5"));
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q2, "", "4"));
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q3, "", ""));
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q4, "", "1"));
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q5, "", "3"));
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q6, "", ""));
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q7, "", ""));
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q8, "", ""));
        menuItems.add(new MyIncomeItem(R.mipmap.icon_q9, "", ""));
    }


    private void setupIncomeList() {
        itemList.setLayoutManager(new LinearLayoutManager(MytempActivity.this, LinearLayoutManager.VERTICAL, false));
        itemAdapter = new AdapterMytempItem(MytempActivity.this, R.layout.item_mytemp_item, incomeList, menuItems);
        itemList.setNestedScrollingEnabled(false); //禁止recyclerview滑动，让scrollview滑动
        itemAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        itemList.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A row whose amount is -1 opens the general income screen; any other row opens
                // BillTempActivity with that row's own name and type.
                if (incomeList.get(i).getAmount() == -1) {
                    openActivity(InComeActivity.class);
                } else {
                    startActivity(new Intent(MytempActivity.this, BillTempActivity.class)
                            .putExtra("name", incomeList.get(i).getName())
                            .putExtra("type", incomeList.get(i).getType()));
                }
            }
        });
    }

    private void setupMarketList() {
        itemList.setLayoutManager(new LinearLayoutManager(MytempActivity.this, LinearLayoutManager.VERTICAL, false));
        markAdapter = new AdapterMytempItemMark(MytempActivity.this, R.layout.item_mytemp_item, marketList, menuItems);
        itemList.setNestedScrollingEnabled(false); //禁止recyclerview滑动，让scrollview滑动
        markAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        itemList.setAdapter(markAdapter);

        markAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A row whose num is -1 opens the market screen; every other row opens user
                // management.
                if (marketList.get(i).getNum() == -1) {
                    openActivity(MyMarketActivity.class);
                } else {
                    startActivity(new Intent(MytempActivity.this, UserManageActivity.class));
                }
            }
        });
    }


    //获取我的收益
    private void loadIncome() {
        // Each showLoading is later paired with dismissLoading, either in onResponse or through
        // loadFailed.
        showLoading();
        // The body is the JSON form of MyIncome built from the stored userId, with a default when
        // none is saved.
        MyIncome myIncome = new MyIncome(PrefsUtil.getString(MytempActivity.this, "userId", ""));
        // A new OkHttpClient is created on each load.
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSON(myIncome).toString());

        // enqueue runs the call on OkHttp worker threads, so the callbacks below must not touch
        // views directly.
        httpClient.newCall(new Request.Builder().url("https://app.rebate-service.example/app/rebate/myIncome?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4").post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("fail", call.toString());
                        // loadFailed switches to the UI thread itself, so it can be called from
                        // this worker thread.
                        loadFailed();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Reads the whole body into a string; a non-success HTTP status still
                        // reaches the parser below.
                        final String json = response.body().string();
                        Log.e("我的收益", json);
                        // The indicator is dismissed before parsing, so neither branch below
                        // dismisses it again.
                        dismissLoading();
                        final MyIncomeRequest incomeResult;
                        try {
                            // Malformed JSON or a null parse result throws a RuntimeException,
                            // which is sent to onFailure so both failure paths end in loadFailed.
                            incomeResult = Objects.requireNonNull(JSONObject.parseObject(json, MyIncomeRequest.class));
                        } catch (RuntimeException e) {
                            onFailure(call, new IOException(e));
                            return;
                        }
                        // Only respCode "1000" counts as success; any other code shows respMsg as
                        // a toast and leaves the list and totals unchanged.
                        if ("1000".equals(incomeResult.getRespCode())) {
                            MytempActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    todayIncomeText.setText(incomeResult.getData().getTodayIncome() + "");
                                    // The total passes through its string form into BigDecimal,
                                    // whose toString gives the text, e.g. 12.5 shows as "12.5".
                                    allIncomeText.setText(new BigDecimal(incomeResult.getData().getMyIncome() + "") + "");
                                    // Clearing and refilling the same list object, then
                                    // notifyDataSetChanged, redraws the rows.
                                    incomeList.clear();
                                    incomeList.addAll(incomeResult.getData().getList());
                                    itemAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            MytempActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(incomeResult.getRespMsg());
                                }
                            });

                        }
                    }
                });

    }

    // 请求失败：关闭加载框并提示
    private void loadFailed() {
        // Safe to call from any thread because the work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                showToast(getString(R.string.error_network));
            }
        });
    }

    //我的市场
    private void loadMarket() {
        showLoading();
        MyIncome myIncome = new MyIncome(PrefsUtil.getString(MytempActivity.this, "userId", ""));
        // Logs the request object before sending.
        Log.e("我的市场入参:", myIncome.toString());
        OkHttpClient httpClient = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSON(myIncome).toString());

        httpClient.newCall(new Request.Builder().url("https://app.rebate-service.example/app/rebate/myMarket?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("fail", call.toString());
                        loadFailed();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String json = response.body().string();
                        Log.e("我的市场", json);
                        // Unlike loadIncome, the indicator stays up until a UI-thread branch below
                        // or loadFailed dismisses it.
                        final ReMarkRequest marketResult;
                        try {
                            marketResult = Objects.requireNonNull(JSONObject.parseObject(json, ReMarkRequest.class));
                        } catch (RuntimeException e) {
                            onFailure(call, new IOException(e));
                            return;
                        }
                        if ("1000".equals(marketResult.getRespCode())) {
                            MytempActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The referrer line is the label followed by name and phone,
                                    // separated by a space.
                                    tjPersonText.setText("我的邀请人：" + marketResult.getData().getReferName() + " " + marketResult.getData().getReferPhone());
                                    // In market mode the two income labels are reused: the first
                                    // shows myMarketNum, the second transactionSum.
                                    todayIncomeText.setText(marketResult.getData().getMyMarketNum() + "");
                                    allIncomeText.setText(new BigDecimal(marketResult.getData().getTransactionSum() + "") + "");
                                    marketList.clear();
                                    marketList.addAll(marketResult.getData().getList());
                                    markAdapter.notifyDataSetChanged();
                                    dismissLoading();
                                }
                            });
                        } else {
                            MytempActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    showToast(marketResult.getRespMsg());
                                }
                            });
                        }
                    }
                });


    }
}
