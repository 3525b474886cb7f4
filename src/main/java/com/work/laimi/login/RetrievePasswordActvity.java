/*
 * Resets a password. One click handler dispatches by view id: it closes the screen, asks for an
 * SMS code for the phone field, or checks the form and passes phone, code and new password to the
 * base class's submit.
 */
package com.work.laimi.login;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/** Resets the password of a phone with the SMS code sent to it. */
public class RetrievePasswordActvity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.et_one)
    TextInputEditText et_one;
    @BindView(R.id.et_two)
    TextInputEditText et_two;
    @BindView(R.id.et_three)
    TextInputEditText et_three;
    @BindView(R.id.et_four)
    TextInputEditText et_four;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_fnish)
    TextView tv_fnish;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        tv_title.setText("找回密码");
    }

    @Override
    protected void initListener() {
        // All four views share this activity as their listener, and onClick tells them apart by
        // id.
        tv_left.setOnClickListener(this);
        tv_fnish.setOnClickListener(this);
        btn_code.setOnClickListener(this);
        tv_register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow and the finish text both just close the screen.
            case R.id.tv_left:
            case R.id.tv_fnish:
                finish();
                break;
            case R.id.btn_code:
                sendVerifyCode(et_one, btn_code);
                break;
            // The view with this id acts as the submit button of the reset form.
            case R.id.tv_register:
                // The checks run in the same order as in registration, without the terms box. The
                // first failing check shows its message and nothing is sent.
                if (isInputEmpty(et_one)) {
                    showMessage("请输入手机号码");
                } else if (isInputEmpty(et_two)) {
                    showMessage("请输入验证码");
                } else if (isInputEmpty(et_three)) {
                    showMessage("请输入新密码");
                } else if (!et_three.getText().toString().equals(et_four.getText().toString())) {
                    showMessage("两次输入的密码不一致");
                } else {
                    RequestParams params = new RequestParams();
                    params.put("phone", et_one.getText().toString().trim());
                    params.put("code", et_two.getText().toString().trim());
                    params.put("password", et_three.getText().toString());
                    submit("https://shop-api.example/app.php?c=User&a=forgetPassword", params);
                }
                break;
        }
    }
}
