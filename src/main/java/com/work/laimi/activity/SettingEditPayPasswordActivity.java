/*
 * Runs the screen for changing the payment password. It checks the phone number, the verification
 * code and both password fields in that order, and stops at the first empty or invalid one with a
 * short toast. It then posts all four values with the stored user id. Sending the verification
 * code is handed to the base class helper, which gets the phone field and the button. A reply with
 * code 1000 shows a success toast and closes the screen; any other code shows the server's
 * message, and a transport failure goes to showError.
 */
package com.work.laimi.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.ToastUtils;
import com.work.laimi.utils.ValidateUtil;

import cz.msebera.android.httpclient.Header;

public class SettingEditPayPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.iv_phone_image)
    ImageView ivPhoneImage;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_verify_image)
    ImageView ivVerifyImage;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_verify_code_bt)
    TextView tvVerifyCodeBt;
    @BindView(R.id.iv_password_image)
    ImageView ivPasswordImage;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_image_again)
    ImageView ivPasswordImageAgain;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    /**
     * Submit button: its click runs the full validation chain and the update request in
     * onViewClicked.
     */
    @BindView(R.id.tv_ten_bt)
    Button tvTenBt;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up required views
        // in the window and fails if they are not there yet.
        setContentView(R.layout.activity_setting_edit_pay_password);
        ButterKnife.bind(this);
        tvTitle.setText("修改支付密码");
        // The left header text acts as the back control; onViewClicked finishes the activity when
        // it is tapped.
        tvLeft.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_left, R.id.tv_ten_bt, R.id.tv_verify_code_bt})
    public void onViewClicked(View view) {
        // canHandleClick comes from the base class and gates all three buttons; when it returns
        // false the click is dropped and nothing is validated or sent.
        if (!canHandleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_verify_code_bt:
                // Only the phone field and the button are passed on, so any phone check done
                // before sending a code happens inside the base class helper, not here.
                sendVerifyCode(etPhone, tvVerifyCodeBt);
                break;
            case R.id.tv_ten_bt:
                // Each check returns at the first failure, so only one toast appears per tap and
                // no request is made until every field passes.
                String phoneNum = etPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                } else if (!ValidateUtil.isPhoneNumber(phoneNum)) {//验证手机号格式
                    ToastUtils.showShort("请填写正确的电话号码");
                    return;
                }
                String verifyCode = etVerify.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    // An empty password field shows its own hint as the toast, so the message
                    // follows whatever hint the layout sets.
                    ToastUtils.showShort(etPassword.getHint());
                    return;
                }
                String repeatPassword = etPasswordAgain.getText().toString();
                if (TextUtils.isEmpty(repeatPassword)) {
                    ToastUtils.showShort(etPasswordAgain.getHint());
                    return;
                }
                // The user id is read from preferences with an empty-string default, so a missing
                // id is sent as an empty value rather than left out.
                RequestParams requestParams = new RequestParams();
                requestParams.put("userId", PrefsUtil.get(this, "userId", ""));
                requestParams.put("verificationCode", verifyCode);
                requestParams.put("newPassword", password);
                requestParams.put("repeatPassword", repeatPassword);
                requestParams.put("phone", phoneNum);
                // The TypeToken tells the handler to parse the body as ResponseHttps<Object>; the
                // same URL and the parameter string are also given to the handler.
                HttpHelper.post("https://service.example/app/userAccount/updatePayPassword", requestParams, new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
                }, "https://service.example/app/userAccount/updatePayPassword", requestParams.toString()) {
                    @Override
                    public void onResponse(int mStatusCode, ResponseHttps<Object> response) {
                        // Only code 1000 counts as success and closes the screen; every other code
                        // keeps the screen open with the entered values.
                        if (response.getCode() == 1000) {
                            ToastUtils.showShort("修改密码成功");
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // On a transport failure the throwable's message goes to showError and the
                        // screen stays open, so the user can tap submit again.
                        showError(throwable.getMessage());
                    }
                });
                break;

        }
    }
}
