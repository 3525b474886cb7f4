/*
 * Submits a Taobao order number to the order-recovery endpoint and shows the server's reply
 * message. One click listener serves both the back and the commit button. An empty field stops the
 * request before it is sent.
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 订单找回：提交淘宝订单号，把未跟踪到的订单归到自己名下
 */
public class OrderBackActivity extends BaseActivity implements View.OnClickListener {
    private EditText etOrder;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_back);
        ((TextView) findViewById(R.id.tv_title)).setText("订单找回");
        etOrder = findViewById(R.id.et_order);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
            return;
        }
        // Any click not on tv_left is the commit, since only these two views use this listener.
        if (isInputEmpty(etOrder)) {
            showMessage("请输入淘宝订单号");
            return;
        }
        RequestParams params = new RequestParams();
        // Whitespace around the entered order number is trimmed before sending.
        params.put("trade_id", etOrder.getText().toString().trim());
        HttpHelper.post("http://api.shop.example/app.php?c=TaobaoOrder&a=orderBack", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // optString gives an empty string when the reply has no msg field; a body that
                    // is not JSON throws, and its message is shown as an error.
                    showMessage(new JSONObject(responseString).optString("msg"));
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Network and HTTP errors show the throwable's message.
                showError(throwable.getMessage());
            }
        });
    }
}
