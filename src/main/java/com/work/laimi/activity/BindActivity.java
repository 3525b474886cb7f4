/*
 * Binds an Alipay account to the user through a phone verification code. The screen shows the
 * stored phone number and sends a code to it on request. On submit it checks that the code,
 * account and real name are all filled in, then posts them. The server's msg is shown for any
 * parsed reply, and only code 0 closes the screen.
 */
package com.work.laimi.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 绑定支付宝账号（手机验证码）
 */
public class BindActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.et_oldpsd)
    TextInputEditText etOldpsd;
    @BindView(R.id.get_old_sms)
    TextView getOldSms;
    @BindView(R.id.et_newpsd_sure)
    TextInputEditText etNewpsdSure;
    @BindView(R.id.et_newpsd_sure1)
    TextInputEditText etNewpsdSure1;
    @BindView(R.id.tip)
    TextView tip;
    /**
     * An EditText created in code rather than taken from the layout. It carries a copy of the
     * stored phone number so sendVerifyCode can read it like any other input field.
     */
    private EditText phoneInput;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);
        tvTitle.setText("绑定支付宝");
        // The phone number comes from preferences; an empty string is shown when none is stored.
        txtOne.setText(PrefsUtil.getString(this, "phone", ""));
        tip.setText("提现将转入此支付宝账号，请填写支付宝实名姓名");
        phoneInput = new EditText(this);
        // Copied once here, so the code is always sent to the number shown when the screen was
        // built.
        phoneInput.setText(txtOne.getText());
        getOldSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sendVerifyCode comes from the base class and receives both the phone field and
                // the button that triggered it.
                sendVerifyCode(phoneInput, getOldSms);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_setpsd:
                // Checks run in order (code first, then account and name) and stop at the first
                // empty field, so only one message is shown.
                if (isInputEmpty(etOldpsd)) {
                    showMessage("请输入验证码");
                    return;
                }
                if (isInputEmpty(etNewpsdSure) || isInputEmpty(etNewpsdSure1)) {
                    showMessage("请填写支付宝账号和姓名");
                    return;
                }
                RequestParams params = new RequestParams();
                // Each value is trimmed, so spaces typed around the input are not sent.
                params.put("code", etOldpsd.getText().toString().trim());
                params.put("alipay", etNewpsdSure.getText().toString().trim());
                params.put("alipay_name", etNewpsdSure1.getText().toString().trim());
                HttpHelper.post("https://api.shop.example/app.php?c=User&a=bindAlipay", params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        try {
                            JSONObject json = new JSONObject(responseString);
                            showMessage(json.optString("msg"));
                            // Any code other than 0 leaves the form filled in so the user can
                            // correct it and submit again.
                            if (json.optInt("code") == 0) {
                                finish();
                            }
                        } catch (Exception e) {
                            // Reached when the reply body is not valid JSON.
                            showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showError(throwable.getMessage());
                    }
                });
                break;
        }
    }
}
