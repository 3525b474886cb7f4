/*
 * Signs a user in. login checks phone and password and posts them. On a success code it stores the
 * returned token, user id and rate, the typed phone and an "is" flag in the prefs, then closes the
 * screen. The other two buttons open registration and password reset. HttpHelper later reads the
 * stored token for app.php requests.
 */
package com.work.laimi.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/** Sign-in with phone and password; token, userId, phone and the commission rate go to the prefs that the other screens read. */
public class WelActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wel);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                openActivity(RetrievePasswordActvity.class);
                break;
        }
    }

    private void login() {
        // The phone is trimmed once here, and that same value is both sent and stored on success.
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
            return;
        }
        // Unlike the phone, the password is sent as typed, without trimming.
        if (isInputEmpty(etPassword)) {
            showMessage("请输入密码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", etPassword.getText().toString());
        // Both response callbacks call hideLoading first, so the indicator closes whatever the
        // outcome.
        showLoading();
        HttpHelper.post("https://shop-api.example/app.php?c=User&a=login", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                hideLoading();
                try {
                    JSONObject response = new JSONObject(responseString);
                    // The server message is shown before the code is checked, so it appears on
                    // both accepted and refused logins.
                    showMessage(response.optString("msg"));
                    // Only code 0 goes on. optInt also gives 0 when the field is missing.
                    if (response.optInt("code") != 0) {
                        return;
                    }
                    // getJSONObject throws when data is missing or is not an object. That lands in
                    // the catch, and nothing is stored.
                    JSONObject data = response.getJSONObject("data");
                    PrefsUtil.putString(WelActivity.this, "token", data.optString("token"));
                    PrefsUtil.putString(WelActivity.this, "userId", data.optString("user_id"));
                    PrefsUtil.putString(WelActivity.this, "phone", phone);
                    // optInt stores 0 when rate is absent.
                    PrefsUtil.putInt(WelActivity.this, "rate", data.optInt("rate"));
                    PrefsUtil.putString(WelActivity.this, "is", "1");
                    finish();
                } catch (JSONException e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideLoading();
                showError(throwable.getMessage());
            }
        });
    }
}
