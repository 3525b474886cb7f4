/*
 * Checks the registration form in a fixed order and hands phone, code, password and invite code to
 * the base class's submit. The code button passes the phone field and itself to the base class's
 * sendVerifyCode.
 */
package com.work.laimi.login;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/** A new user: phone, SMS code, password twice and an optional invite code, after agreeing to the terms. */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_one)
    TextInputEditText et_one;
    @BindView(R.id.et_two)
    TextInputEditText et_two;
    @BindView(R.id.et_three)
    TextInputEditText et_three;
    @BindView(R.id.et_four)
    TextInputEditText et_four;
    @BindView(R.id.et_five)
    TextInputEditText et_five;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        tvTitle.setText("注册");
    }

    @Override
    protected void initListener() {
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode(et_one, btn_code);
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        // The checks stop at the first failure, so only one message shows per tap, and nothing is
        // sent until every check passes.
        if (isInputEmpty(et_one)) {
            showMessage("请输入手机号码");
        } else if (isInputEmpty(et_two)) {
            showMessage("请输入验证码");
        } else if (isInputEmpty(et_three)) {
            showMessage("请输入密码");
        } else if (!et_three.getText().toString().equals(et_four.getText().toString())) {
            showMessage("两次输入的密码不一致");
        } else if (!cb_agree.isChecked()) {
            showMessage("请阅读并同意用户协议");
        } else {
            RequestParams params = new RequestParams();
            params.put("phone", et_one.getText().toString().trim());
            params.put("code", et_two.getText().toString().trim());
            // The password is sent untrimmed, which is the same text the comparison above
            // accepted, so leading or trailing spaces become part of it.
            params.put("password", et_three.getText().toString());
            // The invite code is optional. An empty field is still sent, as an empty value.
            params.put("invite_code", et_five.getText().toString().trim());
            submit("https://shop-api.example/app.php?c=User&a=register", params);
        }
    }
}
