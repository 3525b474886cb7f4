/*
 * Withdrawal form that reads the available balance from the launching intent, validates the
 * amount, account details and SMS code on submit, and sends them through the inherited submit
 * helper. When onSubmitted receives the reply it posts an update event, returns the new balance to
 * the caller and closes.
 */
package com.work.laimi.my;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.updateTextEvent;
import com.work.laimi.cache.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额提现（短信验证码）
 */
public class PutForwardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edt_money)
    TextView edt_money;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.et_oldpsd)
    TextInputEditText etOldpsd;
    @BindView(R.id.et_newpsd_sure)
    TextInputEditText etNewpsdSure;
    @BindView(R.id.et_newpsd_sure1)
    TextInputEditText etNewpsdSure1;
    /**
     * Parsed from the "balance" extra; a missing or empty extra gives 0, so any positive amount is
     * then refused.
     */
    private double balance;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_put_forward);
        ButterKnife.bind(this);
        tv_title.setText("提现");
        String text = getIntent().getStringExtra("balance");
        balance = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        ((TextView) findViewById(R.id.txt_balance)).setText("可提现余额: " + text);
        tv_left.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    public void onViewClicked() {
        // A throwaway EditText carries the saved phone number because sendVerifyCode takes an
        // input field rather than a string; the get_old_sms view is passed along with it.
        EditText phone = new EditText(this);
        phone.setText(PrefsUtil.getString(this, "phone", ""));
        sendVerifyCode(phone, (TextView) findViewById(R.id.get_old_sms));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
            return;
        }
        String money = edt_money.getText().toString().trim();
        // Checks run in the order amount, then account and name, then code, and the first failure
        // stops submission. With a balance of 50, "0" asks for an amount, "60" reports
        // insufficient balance and "50" passes.
        if (TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0 || Double.parseDouble(money) > balance) {
            showMessage(TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0 ? "请输入提现金额" : "余额不足");
            return;
        }
        if (isInputEmpty(etNewpsdSure) || isInputEmpty(etNewpsdSure1)) {
            showMessage("请填写支付宝账号和姓名");
            return;
        }
        if (isInputEmpty(etOldpsd)) {
            showMessage("请输入验证码");
            return;
        }
        // etOldpsd holds the code, etNewpsdSure the account and etNewpsdSure1 the name, despite
        // their field names.
        RequestParams params = new RequestParams();
        params.put("money", money);
        params.put("code", etOldpsd.getText().toString().trim());
        params.put("account", etNewpsdSure.getText().toString().trim());
        params.put("name", etNewpsdSure1.getText().toString().trim());
        submit("http://api.shop.example/app.php?c=UserDrawApply&a=apply", params);
    }

    @Override
    protected void onSubmitted(JSONObject json) throws JSONException {
        EventBus.getDefault().post(new updateTextEvent());
        // The new balance is read from data.balance as a string and returned with RESULT_OK to the
        // launching screen.
        setResult(RESULT_OK, new Intent().putExtra("balance", json.getJSONObject("data").getString("balance")));
        finish();
    }
}
