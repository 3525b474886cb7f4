/*
 * Shows the confirm-payment screen for opening a membership level and sends the recharge request
 * for the chosen payment method. initView reads the level and a background variant from the
 * launching Intent. Taps on the four recharge rows store a numeric pay type in payType and mark
 * one selection icon. The confirm button checks that a type is chosen and that the agreement
 * toggle is on, then calls startRecharge. On success startRecharge either opens the returned
 * qrCode in WebViewActivity3 or hands a PayReq to the WeChat API; on a server-side failure it
 * copies any bracketed part of the message to the clipboard.
 */
package com.work.laimi.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.LeagueBean;
import com.work.laimi.bean.PayOpenVipBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.bean.WxBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.IpUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 确认支付
 */
public class PayOpenVipActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;

    /**
     * Level being paid for, read from the "levelType" Parcelable extra; startRecharge reads its id
     * and upgrade amount, so the launching Intent must carry it.
     */
    private LeagueBean levelBean;

    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_wechat_select)
    ImageView ivWechatSelect;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_ali_select)
    ImageView ivAliSelect;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.iv_bank_select)
    ImageView ivBankSelect;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.cb_ll)
    LinearLayout cbLl;
    @BindView(R.id.xieyi_bt)
    TextView xieyiBt;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.iv_lxkf)
    ImageView ivLxkf;
    @BindView(R.id.iv_lxkf_select)
    ImageView ivLxkfSelect;
    @BindView(R.id.rl_lxkf_bt)
    RelativeLayout rlLxkfBt;
    @BindView(R.id.recharge_0)
    LinearLayout recharge0;
    @BindView(R.id.recharge_1)
    LinearLayout recharge1;
    @BindView(R.id.recharge_2)
    LinearLayout recharge2;
    @BindView(R.id.recharge_3)
    LinearLayout recharge3;
    @BindView(R.id.str_iv)
    ImageView strIv;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    /**
     * Background variant from the "type" extra: 1, which is also the default when the extra is
     * absent, picks ic_open_vip_bg2, and any other value picks ic_open_vip_bg.
     */
    private int bgType;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_open_vip);
        // The layout must be set before binding, because the binder looks views up in the window's
        // decor view and fails on any required id it cannot find.
        ButterKnife.bind(this);

        tvTitle.setText("确认支付");
        tvLeft.setVisibility(View.VISIBLE);

        levelBean = getIntent().getParcelableExtra("levelType");

        bgType = getIntent().getIntExtra("type", 1);
        if (bgType == 1) {
            ivBg.setImageResource(R.drawable.ic_open_vip_bg2);
        } else {
            ivBg.setImageResource(R.drawable.ic_open_vip_bg);
        }
        btnSign.setText( "确认开通");
    }

    /**
     * Stores the chosen method and marks only the matching icon as selected: 1 is ivWechatSelect,
     * 2 ivAliSelect, 3 ivBankSelect and 4 ivLxkfSelect, while any other value clears all four.
     */
    public void selectPayType(int type) {
        payType = type;
        ivWechatSelect.setSelected(type == 1);
        ivAliSelect.setSelected(type == 2);
        ivBankSelect.setSelected(type == 3);
        ivLxkfSelect.setSelected(type == 4);
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Puts the text on the system clipboard as plain text, returning true on success and false if
     * any exception is raised on the way.
     */
    private boolean copyToClipboard(String info) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", info);
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 0 means no method has been chosen yet; selectPayType sets a value from 1 to 4, and
     * onViewClicked refuses to pay while it is still 0.
     */
    int payType = 0;
    /**
     * Holds the data of the last successful type 1 response.
     */
    private WxBean wxResult;
    private boolean payInProgress;

    PayOpenVipBean openVipBean;

    /**
     * Picks the response type from the pay type: 2, 3 and 4 share one request shape parsed as
     * PayOpenVipBean, while 1 adds AppType=1 and is parsed as WxBean; any other value sends
     * nothing. Both branches post to the same URL with the same five fields, taking userId from
     * preferences with an empty-string default.
     */
    public void startRecharge(LeagueBean levelBean, int payType, String ip) {
        if (payType == 2 || payType == 3 || payType == 4) {
            RequestParams params = new RequestParams();
            params.put("levelId", levelBean.getId());
            params.put("amount", levelBean.getUpgradeAmt());
            params.put("userIp", ip);
            params.put("rechargeType", payType);
            params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
            String url = "https://api.shop.example/app/redpack/recharge";
            HttpHelper.request(url, params, new JsonResponseHandler<PayOpenVipBean>(new TypeToken<ResponseHttps<PayOpenVipBean>>() {},
                    url, params.toString()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    // A transport or parse failure only shows the error's message as a toast and
                    // leaves every field as it was.
                    showToast(error.getMessage());
                }

                @Override
                public void onResponse(int statusCode, ResponseHttps<PayOpenVipBean> response) {
                    if (response.isSuccess()) {
                        payInProgress = false;
                        Intent intent = new Intent(PayOpenVipActivity.this, WebViewActivity3.class);
                        intent.putExtra("title", "开通特权");
                        // On success the returned qrCode URL is opened in WebViewActivity3, titled
                        // 开通特权.
                        intent.putExtra("url", response.getData().qrCode);
                        startActivity(intent);
                    } else {
                        // copy the text between the parentheses of the message
                        int start = response.getMsg().indexOf("(");
                        // Searching from start keeps end after the opening bracket. For "x(ab)y",
                        // start is 1, end is 4 and substring(2, 4) copies "ab". With no "(" in the
                        // message, start is -1, the search runs from index 0, and the start >= 0
                        // check skips the copy.
                        int end = response.getMsg().indexOf(")", start);
                        String info = "";
                        if (start >= 0 && end > start) {
                            info = response.getMsg().substring(start + 1, end);
                            copyToClipboard(info);
                        }
                    }
                }
            });
        } else if(payType == 1){
            RequestParams params = new RequestParams();
            params.put("levelId", levelBean.getId());
            params.put("amount", levelBean.getUpgradeAmt());
            params.put("userIp", ip);
            params.put("rechargeType", payType);
            params.put("AppType", 1);
            params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));

            String url = "https://api.shop.example/app/redpack/recharge";
            HttpHelper.request(url, params, new JsonResponseHandler<WxBean>(new TypeToken<ResponseHttps<WxBean>>() {},
                    url, params.toString()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    showToast(error.getMessage());
                }

                @Override
                public void onResponse(int statusCode, ResponseHttps<WxBean> response) {
                    if (response.isSuccess()) {
                        wxResult = response.getData();
                        // trade_type decides the flow: "APP" sends a PayReq built from the result
                        // fields to the WeChat API, "MWEB" opens the returned qrCode in a web
                        // view, and any other value does nothing further.
                        if (wxResult.result.trade_type.equals("APP")) {
                            payInProgress = false;
                            PayReq request = new PayReq();
                            request.appId = wxResult.result.appid;
                            request.partnerId = wxResult.result.mch_id;
                            request.prepayId = wxResult.result.prepay_id;
                            // Fixed literal; every other PayReq field comes from the server
                            // result.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = wxResult.result.nonce_str;
                            request.timeStamp = wxResult.result.timestamp;
                            request.sign = wxResult.result.signApp;
                            CaiNiaoApplication.weChatApi.sendReq(request);

                        } else if (wxResult.result.trade_type.equals("MWEB")) {
                            payInProgress = false;
                            Intent intent = new Intent(PayOpenVipActivity.this, WebViewActivity3.class);
                            intent.putExtra("title", "开通特权");
                            intent.putExtra("url", wxResult.result.qrCode);
                            startActivity(intent);
                        }
                    } else {
                        // copy the text between the parentheses of the message
                        int start = response.getMsg().indexOf("(");
                        // Same bracket extraction as the other branch; a message with no ")" after
                        // its "(" copies nothing.
                        int end = response.getMsg().indexOf(")", start);
                        String info = "";
                        if (start >= 0 && end > start) {
                            info = response.getMsg().substring(start + 1, end);
                            copyToClipboard(info);
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_left, R.id.btn_sign, R.id.str_iv, R.id.recharge_0, R.id.recharge_1, R.id.recharge_2, R.id.recharge_3, R.id.xieyi_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_sign:
                // The checks run in order: a missing pay type is reported before the agreement
                // toggle is looked at, and both checks return before any request is built.
                if (payType == 0) {
                    showToast("请选择支付方式");
                    return;
                } else {
                    // The selected state of strIv stands for agreeing to the terms; the str_iv
                    // case below flips it on each tap.
                    if (!strIv.isSelected()) {
                        showToast("我已阅读并同意服务协议与隐私政策");
                        return;
                    }
                    // The IP from IpUtils is sent as userIp in the request.
                    startRecharge(levelBean, payType, IpUtils.getIp());
                }
                break;
            case R.id.recharge_0:
                // Row ids and pay types don't line up: recharge_0 maps to 4 (the lxkf icon),
                // recharge_1 to 1, recharge_2 to 2 and recharge_3 to 3.
                selectPayType(4);

                break;
            case R.id.recharge_1:
                selectPayType(1);
                break;
            case R.id.recharge_2:
                selectPayType(2);
                break;
            case R.id.recharge_3:
                selectPayType(3);
                break;
            case R.id.xieyi_bt:
                openActivity(XieYiActivity.class);
                break;
            case R.id.str_iv:
                strIv.setSelected(!strIv.isSelected());
                break;
        }
    }
}
