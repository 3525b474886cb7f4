/*
 * Shows the withdrawable balance and a list of income entries, with links to withdrawal and
 * recharge. The balance is not fetched here. It arrives as the "balance" extra and is passed on to
 * PutForwardActivity, which can return a new value with RESULT_OK. loadData separately posts the
 * stored user id as JSON to the income service and rebuilds incomeList on the UI thread, skipping
 * negative amounts.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.work.laimi.R;
import com.work.laimi.adapter.AdapterIncomBalanceItem;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MyIncome;
import com.work.laimi.bean.MyIncomeRequest;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.my.PutForwardActivity;
import com.work.laimi.my.RechargeActivity;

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
 * 余额：可提现余额（由我的页面传入）和各项收益，去提现 / 充值
 */
public class IncomeBalanceActivity extends BaseActivity implements View.OnClickListener {
    private TextView balanceText;
    /**
     * Kept as the text received; this class only displays and forwards it and never parses it.
     */
    private String balance;
    /**
     * Shared by reference with the adapter; it is cleared and refilled only inside runOnUiThread.
     */
    private final List<MyIncomeRequest.DataBean.ListBean> incomeList = new ArrayList<>();
    private AdapterIncomBalanceItem adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_income_balance);
        ((TextView) findViewById(R.id.tv_title)).setText("我的余额");
        balanceText = findViewById(R.id.txt_balance);
        balance = getIntent().getStringExtra("balance");
        balanceText.setText("余额: " + balance);
        RecyclerView recyclerView = findViewById(R.id.rlvItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdapterIncomBalanceItem(this, R.layout.item_income_balance, incomeList);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_tx).setOnClickListener(this);
        findViewById(R.id.tv_cz).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tx:
                // Request code 1 is matched in onActivityResult to read the updated balance back.
                startActivityForResult(new Intent(this, PutForwardActivity.class).putExtra("balance", balance), 1);
                break;
            case R.id.tv_cz:
                openActivity(RechargeActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1 changes the balance, and cancelling leaves it as it
        // was; the returned intent must then carry "balance".
        if (requestCode == 1 && resultCode == RESULT_OK) {
            balance = data.getStringExtra("balance");
            balanceText.setText("余额: " + balance);
        }
    }

    @Override
    protected void loadData() {
        // fastjson serialises a MyIncome built from the stored user id, or from an empty string
        // when none is stored, as the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JSONObject.toJSON(new MyIncome(PrefsUtil.getString(this, "userId", ""))).toString());
        new OkHttpClient().newCall(new Request.Builder().url("https://app.rebate-service.example/app/rebate/myIncome?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4").post(body).build())
                .enqueue(new Callback() {
                    // A network failure changes nothing on screen; the list keeps whatever it
                    // already holds.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read and parsed on OkHttp's worker thread; only the view
                        // update is posted to the UI thread.
                        final MyIncomeRequest result = JSONObject.parseObject(response.body().string(), MyIncomeRequest.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any respCode other than "1000" shows respMsg and keeps the
                                // previous list.
                                if (!result.getRespCode().equals("1000")) {
                                    showToast(result.getRespMsg());
                                    return;
                                }
                                incomeList.clear();
                                for (MyIncomeRequest.DataBean.ListBean item : result.getData().getList()) {
                                    // Negative amounts are left out and zero is kept, e.g. amounts
                                    // 5, 0 and -3 give two rows.
                                    if (item.getAmount() >= 0) {
                                        incomeList.add(item);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }
}
