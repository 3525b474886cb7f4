/*
 * SMS-code screen that serves two flows, chosen by intent extras. The code button requests a
 * signing code when a repayment card bean was passed. Otherwise it creates a quick-pay order and
 * keeps the returned order number. The submit button sends the code with orderNo to the pay
 * endpoint when type is 0; for any other type it sends the code with the card code to the confirm
 * endpoint. initView reads the extras and starts the countdown at once. initData reads the last
 * known coarse location, which createOrder sends.
 */
package com.work.laimi.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardChoosePassageListBean;
import com.work.laimi.bean.CardReceiptInfoBean;
import com.work.laimi.bean.QuickOrderBean;
import com.work.laimi.bean.RepaymentCartListBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.bean.SignNingBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.IpUtils;

import cz.msebera.android.httpclient.Header;

//验证码页面，输入验证码支付
public class CardVerificationCodeActivity extends BaseActivity {

    @BindView(R.id.tv_left) TextView tvLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.tv_right_icon) FrameLayout tvRightIcon;
    @BindView(R.id.bg_head) LinearLayout bgHead;
    @BindView(R.id.et_oldpsd) TextInputEditText etOldpsd;
    @BindView(R.id.get_old_sms) TextView getOldSms;
    @BindView(R.id.btn_sign) Button btnSign;
    @BindView(R.id.yzm_ll)LinearLayout yzmLl;
    /**
     * Taken from extras; each is added to the order request only when it is not null.
     */
    private String province;
    private String city;
    /**
     * These stay 0 when no enabled provider exists, permission is missing or there is no cached
     * fix, so the order then sends "0.0/0.0".
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * From the "TYPE" extra, default 0; it selects submitPay when 0 and submitConfirm for any
     * other value.
     */
    public int type;
    /**
     * When set, the code button requests a signing code instead of creating an order;
     * requestSignCode and submitConfirm both read its cardCode.
     */
    public RepaymentCartListBean repayCartBean;
    public String subId;
    /**
     * Defaults to 0 when the "ID" extra is absent.
     */
    public long routeId;
    /**
     * Starts from the "orderNo" extra and is replaced by createOrder's response; submitPay sends
     * whatever value it holds at that moment.
     */
    public String orderNo;

    /**
     * Only createOrder reads these two, for the route id, sub-channel id, amount and receiving
     * card.
     */
    private CardChoosePassageListBean passageBean;
    private CardReceiptInfoBean receiptInfo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_card_verification_code);
        ButterKnife.bind(this);
        tvTitle.setText("验证码");
        tvLeft.setVisibility(View.VISIBLE);//返回
        type = getIntent().getIntExtra("TYPE",0);
        repayCartBean = getIntent().getParcelableExtra("repaymentCartListBean");
        subId = getIntent().getStringExtra("SUBID");
        routeId = getIntent().getLongExtra("ID",0);
        orderNo = getIntent().getStringExtra("orderNo");


        passageBean = getIntent().getParcelableExtra("choosePassageBean");
        receiptInfo = getIntent().getParcelableExtra("cardReceiptInfoBean");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        // Starts the countdown when the screen opens, without this activity sending a request.
        startCountDown(getOldSms);
    }

    @Override
    protected void initData() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Asks for a free, coarse-accuracy provider; the true argument limits the result to
        // enabled providers, and the call returns null when none matches.
        criteria.setCostAllowed(false);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        String provider = locationManager.getBestProvider(criteria, true);
        if(provider != null) {
            // Returns with the coordinates left at 0 when neither location permission is granted;
            // no permission request is made here.
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                return;
            }
            // Reads only the cached fix, which can be null, rather than asking for a fresh one.
            Location location = locationManager.getLastKnownLocation(provider);
            if(location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_left, R.id.get_old_sms, R.id.btn_sign})
    public void onViewClicked(View view) {
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.get_old_sms:
                // With a repayment card present the button asks for a signing code; without one it
                // creates an order, which also triggers the code.
                if (repayCartBean != null) {
                    requestSignCode();
                } else {
                    createOrder();
                }
                break;
            case R.id.btn_sign:
                // Both branches reject an empty or whitespace-only code before sending anything.
                if (type == 0) {
                    if (TextUtils.isEmpty(etOldpsd.getText().toString().trim())) {
                        showToast("请输入验证码");
                    } else {
                        submitPay();
                    }
                } else {
                    if (TextUtils.isEmpty(etOldpsd.getText().toString().trim())) {
                        showToast("请输入验证码");
                    } else {
                        submitConfirm();
                    }
                }
                break;
        }
    }

    //签约短信验证码
    public void requestSignCode() {
        RequestParams params = new RequestParams();
        params.put("routId",String.valueOf(routeId));
        params.put("subId",subId);
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(),"userId",""));
        // Needs repayCartBean to be non-null; the click handler calls this method only in that
        // case.
        params.put("cardCode",repayCartBean.cardCode);
        HttpHelper.sendRequest( "https://app.cardpay.example/app/repay/signing", params, new JsonResponseHandler<SignNingBean>(new TypeToken<ResponseHttps<SignNingBean>>() {},"https://app.cardpay.example/app/repay/signing", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onResponse(int statusCode, final ResponseHttps<SignNingBean> response) {
                // The countdown restarts only on success; a non-success response gives no
                // feedback, and a network failure shows the exception message.
                if (response.isSuccess()) {
                    startCountDown(getOldSms);
                }

            }});
    }

    public void submitPay() {
        RequestParams params = new RequestParams();
        params.put("smsCode",etOldpsd.getText().toString().trim());
        params.put("orderNo",orderNo);
        // Sends the trimmed code together with orderNo, which comes from the extra or from a
        // previous createOrder.
        HttpHelper.sendRequest( "https://app.cardpay.example/app/route/pay", params, new JsonResponseHandler<SignNingBean>(new TypeToken<ResponseHttps<SignNingBean>>() {},"https://app.cardpay.example/app/route/pay", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onResponse(int statusCode, final ResponseHttps<SignNingBean> response) {
                if (response.isSuccess()) {
                    showToast("提交成功");
                    // Closes three earlier screens through their static instance fields, then this
                    // one. Each field must hold a live activity at this point.
                    ReceiptActivity.instance.finish();
                    CardChoosePassageActivity.activityInstance.finish();
                    CardChoosePassageListActivity.currentActivity.finish();
                    finish();
                }

            }});
    }

    public void submitConfirm() {
        RequestParams params = new RequestParams();
        params.put("smsCode", etOldpsd.getText().toString().trim());
        params.put("subId",subId);
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(),"userId",""));
        // Reached whenever type is not 0, so that flow needs the "repaymentCartListBean" extra.
        params.put("cardCode", repayCartBean.cardCode);
        HttpHelper.sendRequest( "https://app.cardpay.example/app/repay/confirm", params, new JsonResponseHandler<SignNingBean>(new TypeToken<ResponseHttps<SignNingBean>>() {},"https://app.cardpay.example/app/repay/confirm", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onResponse(int statusCode, final ResponseHttps<SignNingBean> response) {
                if (response.isSuccess()) {
                    showToast("提交成功");
                    // In the confirm flow only this screen closes.
                    finish();
                }

            }});

    }

    public void createOrder() {
        RequestParams params = new RequestParams();
        params.put("userId",PrefsUtil.getString(CaiNiaoApplication.getAppContext(),"userId",""));
        // Sends the amount and ids as decimal strings; for example, a route id of 5 becomes "5".
        params.put("amount",String.valueOf(receiptInfo.money));
        params.put("routId",String.valueOf(passageBean.id));/*路由ID*/
        params.put("subId",String.valueOf(passageBean.subId));/*子通道ID*/
        params.put("receCard",receiptInfo.fromCardNum);/*收款卡号*/
        params.put("userIp", IpUtils.getIpAddress());/*用户操作IP*/
        // Joins the coordinates with a slash; for example, latitude 31.2 and longitude 121.5 give
        // "31.2/121.5".
        params.put("location",latitude + "/" + longitude);/*经纬度*/
        if (province != null) {
            params.put("province",province);/*省份*/
        }
        if (city != null) {
            params.put("city",city);/*城市*/
        }
        HttpHelper.sendRequest( "https://app.cardpay.example/app/route/order", params,
                new JsonResponseHandler<QuickOrderBean>(new TypeToken<ResponseHttps<QuickOrderBean>>() {}, "https://app.cardpay.example/app/route/order", params.toString()) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(throwable.getMessage());
                    }

                    @Override
                    public void onResponse(int statusCode, final ResponseHttps<QuickOrderBean> response) {
                        if (response.isSuccess()) {
                            // Keeps the new order number for submitPay, then restarts the
                            // countdown for the code that comes with the order.
                            orderNo = response.getData().orderNo;
                            startCountDown(getOldSms);
                        }
                    }
                });
    }

}
