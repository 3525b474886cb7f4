/*
 * Lets the user withdraw part of the balance passed in through the "userBalanceBean" intent extra.
 * A click on the withdraw button first checks the time window, then the entered amount, then a
 * stored Identity value. It then asks the server whether a pay password exists; if so, a password
 * popup opens and its callback, onPasswordConfirmed, posts the withdrawal. The amount typed at
 * click time is kept in a field because the request is sent later, from that callback. On a
 * successful reply the new balance is written into userBalance and the hint is redrawn.
 */
package com.work.laimi.activity;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.PasswordBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.bean.UserBalanceBean;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.popup.PayPasswordPopup;
import com.work.laimi.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;

import me.drakeet.materialdialog.MaterialDialog;

public class MoneyWithdrawActivity extends BaseActivity implements PayPasswordPopup.PasswordListener {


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
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_money_fh)
    TextView tvMoneyFh;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_ten_bt)
    Button tvTen;
    
    /**
     * Balance, fee rate and fee read from the launching intent. It may be null, in which case the
     * hint is hidden and every withdrawal is refused; its balance is overwritten after each
     * successful withdrawal.
     */
    public UserBalanceBean userBalance;
    
    @Override
    protected void initView() {
        setContentView(R.layout.activity_money_withdraw);
        ButterKnife.bind(this);
        tvTitle.setText("提现");
        tvLeft.setVisibility(View.VISIBLE);
        userBalance = getIntent().getParcelableExtra("userBalanceBean");
    }
    
    @Override
    protected void initData() {
        showBalanceHint();
    }
    
    /**
     * Builds a hint with the available balance, the fee as a percentage plus a fixed amount per
     * transaction, and the multiple-of-100 rule. The rate is a fraction string multiplied by 100
     * and formatted to two decimals, so "0.006" shows as 0.60%. decimalFormat is an instance field
     * set at construction, so it is ready here although declared further down.
     */
    private void showBalanceHint() {
        if (userBalance != null) {
            StringBuilder stringBuilder = new StringBuilder();
           stringBuilder
                    .append("可用余额：")
                    .append(userBalance.balance)
    
                    .append("元，手续费：")
                    .append(decimalFormat.format(Double.parseDouble(userBalance.rate)*100))
                    .append("%+")
                    .append(userBalance.fee)
                    .append("元/笔")
                    .append("\n提现金额为100的倍数")
                    .append("");
           tvHint.setText(stringBuilder);
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void afterViews() {
    
    }
    
    @OnClick({R.id.tv_left, R.id.tv_ten_bt})
    public void onViewClicked(View v) {
        // The base class decides whether this click is handled; when it refuses, the click is
        // dropped before any check runs.
        if(!canHandleClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_ten_bt:
                // Withdrawals are allowed only between 10:00 and 18:00 local time; outside that
                // window only a toast is shown.
                if(isInTimeRange(10,0,18,0)) {
                    //提现
                    amount = etMoney.getText()
                                    .toString();
                    // The balance is compared as text, so only the exact string "0" is caught
                    // here; other zero forms are refused by the larger-than-balance check below.
                    if(userBalance == null || userBalance.balance.equals("0")){
                        ToastUtils.showShort("余额为0,不能提现");
                        return;
                    }
                    if (TextUtils.isEmpty(amount)) {
                        ToastUtils.showShort("请输入提现金额");
                        return;
                    }
                    if (Double.parseDouble(userBalance.balance) < Double.parseDouble(amount)) {
                        ToastUtils.showShort("输入金额不能大于可用余额");
                        return;
                    }
                    // The remainder is taken on a double: 300 gives 0 and passes, while 250 gives
                    // 50 and is refused.
                    if (Double.parseDouble(amount) % 100 != 0) {
                        ToastUtils.showShort("请输入提现金额为100的倍数");
                        return;
                    }
                    // An empty stored Identity value, which is also the default when none was
                    // saved, goes to onIdentityMissing instead of the password check.
                    String identity=PrefsUtil.getString(MoneyWithdrawActivity.this,"Identity","");
                    if(identity.equals("")){
                        onIdentityMissing();
                    }else{
                        checkPayPassword();
                    }
                }else{
                    ToastUtils.showShort("当前时间不能提现,请在10:00 - 18:00内提现");
                }
                break;
        }
    }
    
    /**
     * Tells whether the current local time lies in [start, end], with both ends inclusive. The
     * bounds copy today's date and the current seconds and replace only hour and minute. So at
     * 18:00:40 the end bound is also 18:00:40 and the time still counts as inside, while at
     * 18:01:00 it does not.
     */
    public static boolean isInTimeRange(int hourStart, int minStart, int hourEnd, int minEnd) {
        long now = System.currentTimeMillis();
        Time timeNow = new Time();
        timeNow.set(now);
        
        Time timeStart = new Time();
        timeStart.set(now);
        timeStart.hour = hourStart;
        timeStart.minute = minStart;
        
        Time timeEnd = new Time();
        timeEnd.set(now);
        timeEnd.hour = hourEnd;
        timeEnd.minute = minEnd;
        
        // Overnight window such as 22:00–06:00: timeMax is yesterday 22:00, isCurrMax says whether
        // now lies between that and today 06:00, and timeMin is today 22:00. At 03:00 the result
        // is true, at 12:00 false, and at 23:00 true because now is no longer before today's
        // start.
        if (!timeStart.before(timeEnd)) {
            /* 跨天 */
            Time timeMax = new Time();
            timeMax.set(timeStart.toMillis(true) - 24 * 60 * 60 * 1000);
            boolean isCurrMax = !timeNow.before(timeMax) && !timeNow.after(timeEnd);
            Time timeMin = new Time();
            timeMin.set(timeMax.toMillis(true) + 24 * 60 * 60 * 1000);
            if (timeNow.before(timeMin)) {
                return isCurrMax;
            }
            return true;
            
        } else {
            /* 当天 */
            return !timeNow.before(timeStart) && !timeNow.after(timeEnd);
        }
        
    }
    
    /**
     * 显示输入框
     */
    public void showPasswordPopup() {
        // The activity is both context and PasswordListener, so the popup's result comes back
        // through onPasswordConfirmed.
        PayPasswordPopup popup = new PayPasswordPopup(this, this);
        //获取当前activity的最外层布局
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = getWindow().getDecorView().getHeight();
        int bottom = rect.bottom;
        // The gap between the decor view's height and the visible frame's bottom is the part
        // covered by system windows such as the soft keyboard. With a height of 1920 and a visible
        // bottom of 1080, the popup is raised by 840 pixels to sit above that area.
        int offset = height - bottom;
        View view = getWindow().getDecorView();
        popup.showAtLocation(view, Gravity.BOTTOM, 0, offset);
    }
    
    /**
     * Called by the password popup. Only a confirmed entry sends a withdrawal, posting the amount
     * saved at click time, the typed password and the stored userId. The reply is parsed as a
     * ResponseHttps wrapping a UserBalanceBean.
     */
    @Override
    public void onPasswordConfirmed(String text, boolean isConfirm) {
        if (isConfirm) {
            //确认后的操作
        
            RequestParams params = new RequestParams();
            params.put("amount", amount);
            params.put("passWord", text);
            params.put("userId", PrefsUtil.getString(this,"userId",""));
        
            HttpHelper.sendRequest("https://app.wallet-service.example/app/userAccount/withdraw", params,
                                   new JsonResponseHandler<UserBalanceBean>(
                                           new TypeToken<ResponseHttps<UserBalanceBean>>() {
                                           }, "https://app.wallet-service.example/app/userAccount/withdraw"
                                           , params.toString()) {
                                       @Override
                                       public void onFailure(int statusCode, Header[] headers, String responseString,
                                                             Throwable throwable) {
                                           showMessage(throwable.getMessage());
                                       }
                                   
                                       @Override
                                       public void onResponseSuccess(int statusCode, ResponseHttps<UserBalanceBean> response) {
                                           // Only a successful reply changes state: the returned
                                           // balance replaces the local one, the input is cleared
                                           // and the hint is rebuilt. An unsuccessful reply shows
                                           // nothing here.
                                           if (response.isSuccess()) {
                                               userBalance.balance = response.getData().balance;
                                               etMoney.setText("");
                                               showBalanceHint();
                                               ToastUtils.showShort("提现成功");
                                           }
                                       }
                                   });
        }
    }
    
    private String amount;
    /**
     * Reused while it exists; the dismiss listener sets it back to null, so the next
     * missing-password prompt builds a fresh dialog.
     */
    private MaterialDialog materialDialog;
    DecimalFormat decimalFormat=new DecimalFormat("0.00");
    
    /**
     * Asks the server whether this user has a pay password. If so, the password popup opens. If
     * not, a dialog offers to open SettingEditPayPasswordActivity, and either cancel or a touch
     * outside closes it.
     */
    private void checkPayPassword() {
        RequestParams params = new RequestParams();
        params.put("userId", PrefsUtil.getString(this,"userId",""));
        HttpHelper.sendRequest("https://app.wallet-service.example/app/userAccount/hasSetPassword", params, new JsonResponseHandler<PasswordBean>
                (new TypeToken<ResponseHttps<PasswordBean>>() {
                }, "https://app.wallet-service.example/app/userAccount/hasSetPassword", params.toString()) {
            
            @Override
            public void onResponseSuccess(int statusCode, ResponseHttps<PasswordBean> response) {
                if(response.getData().ispass){
                    //有支付密码
                    showPasswordPopup();
                }else{
                    //无支付密码
                    if (materialDialog == null) {
                        materialDialog = new MaterialDialog(MoneyWithdrawActivity.this);
                    }
                    materialDialog.setTitle("提示")
                            .setMessage("你还未设置支付密码，请前往设置")
                            .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(SettingEditPayPasswordActivity.class);
                        }
                    })
                            .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (materialDialog != null) {
                                materialDialog.dismiss();
                            }
                        }
                    }).setCanceledOnTouchOutside(true)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            materialDialog = null;
                        }
                    }).show();
                }
        
        
            }
    
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        
                showMessage(throwable.getMessage());
            }
        });
        
    }
}
