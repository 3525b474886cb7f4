/*
 * Card-manager home screen. It shows the user's phone, nickname and avatar, the account balances,
 * the level name, and a rotating notice line. A menu opens receipt, repayment, card, withdrawal
 * and web screens. initData starts five independent requests (balance, level, notices, red package
 * and credit links), and each fills its fields or views when its reply succeeds. The red-package
 * reply may open a dialog whose image click is handled by RedPackageClickListener. That listener
 * claims the package and reveals the amount, or sends the user to open VIP. needOpenVip ties that
 * state to onPageStart, and onCleanup stops the notice loop and dismisses the dialog.
 */
package com.work.laimi.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.laimi.AbroadMall.activity.AbroadMallActivity;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CreditBean;
import com.work.laimi.bean.LeagueListBean;
import com.work.laimi.bean.MessageCenterBean;
import com.work.laimi.bean.RedPackageDetailsBean;
import com.work.laimi.bean.RedPackageDetailsBean.DrawListBean;
import com.work.laimi.bean.Response;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.bean.UserBalanceBean;
import com.work.laimi.bean.UserInfoBean;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.utils.JsonUtil;
import com.work.laimi.utils.MyScrollView;
import com.work.laimi.widget.VerticalTextview;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡管家：收款、还款、信用卡、到账卡、余额与提现
 */
public class LxstActivity extends BaseActivity {
    ImageView imgFinishBt2, txtSet2, imgFinishBt, ivAvatar, ivNotice, icLaimi, icNoticeClose, icYsfBt, ivMx, ivTx;
    TextView txtName, tvNickname, tvPhone, zhyeTv, ljsyTv, kyyeTv, className, className2;
    RelativeLayout llTop, rlAccount, lxstZhyeCv, ivVipBt, tvMxBt, tvTxBt;
    Toolbar toolsBar;
    CardView lxstTqCv, lxstXykCv, lxstCv;
    LinearLayout skLlBt, hkLlBt, bkLlBt, flLlBt, lsLlBt, xykLlBt, dzkLlBt, mmLlBt, lxwmLlBt, dkLlBt, syLl, btRl, jfdhBt, kpcLlBt, bxLlBt, kjLlBt, bzzxLlBt;
    MyScrollView myScrollView;
    SmartRefreshLayout refreshLayout;
    VerticalTextview tvLoopText;

    /**
     * True when the package status is "2" and the reply has no draw list. While it is true, each
     * onPageStart re-requests the package, and a successful status-"2" claim clears it.
     */
    boolean needOpenVip;
    /**
     * Null until the first successful balance reply, and the withdraw action does nothing until
     * then.
     */
    private UserBalanceBean userBalance;
    /**
     * Starts as an empty bean so the credit menu items can read it before the reply arrives. Their
     * URLs still pass through openCredit's null check.
     */
    private CreditBean creditBean = new CreditBean();
    private final List<String> notices = new ArrayList<>();
    /**
     * Only its remainder modulo the notice count is used to pick the next title.
     */
    private int noticeIndex;
    private Dialog packageDialog;

    /**
     * Shows the next notice and reposts itself on the text view every 3 seconds. It stops when the
     * list is empty and is removed in onCleanup.
     */
    private final Runnable noticeLoop = new Runnable() {
        @Override
        public void run() {
            if (!notices.isEmpty()) {
                // For example, with 3 notices the shown index runs 0, 1, 2, 0, 1, and so on.
                tvLoopText.setText(notices.get(noticeIndex++ % notices.size()));
                tvLoopText.postDelayed(this, 3000);
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_lxst);
        ButterKnife.bind(this);
        String phone = PrefsUtil.getString(this, "phone", "");
        tvPhone.setText(phone);
        syLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        // The default nickname is a label followed by the phone's last four digits; a phone ending
        // in 5678 gives the label plus 5678. A phone of four characters or fewer is shown whole.
        tvNickname.setText(phone.length() > 4 ? "用户" + phone.substring(phone.length() - 4) : phone);
        UserInfoBean userInfo = CaiNiaoApplication.getUserInfo();
        // Cached user details, when present, replace the derived nickname and supply the avatar
        // loaded with Glide.
        if (userInfo != null && userInfo.user_detail != null) {
            tvNickname.setText(userInfo.user_detail.nickname);
            Glide.with(this).load(userInfo.user_detail.avatar).into(ivAvatar);
        }
    }

    @Override
    protected void initData() {
        // Pull-to-refresh reloads only balance and level. Notices, red package and credit links
        // load once, in the calls below.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadBalance();
                loadLevel();
            }
        });
        loadBalance();
        loadLevel();
        loadNotices();
        loadRedPackage();
        loadCredit();
    }

    @Override
    protected void onPageStart() {
        // Re-checks the red package on each return to this page while a VIP step is pending, so a
        // claimable package can be offered again.
        if (needOpenVip) {
            loadRedPackage();
        }
    }

    @Override
    protected void onCleanup() {
        // Stops the notice loop so it does not keep reposting once the screen is being cleaned up.
        tvLoopText.removeCallbacks(noticeLoop);
        if (packageDialog != null) {
            packageDialog.dismiss();
        }
    }

    /**
     * Lets RedPackageClickListener swap the dialog image through this activity's Glide request.
     */
    public void loadImage(int resId, ImageView imageView) {
        Glide.with(this).load(resId).into(imageView);
    }

    private void loadBalance() {
        RequestParams params = new RequestParams();
        params.put("userId", PrefsUtil.getString(this, "userId", ""));
        HttpHelper.request("https://app.wallet-service.example/app/userAccount/balance", params, new JsonResponseHandler<JsonObject>(new TypeToken<ResponseHttps<JsonObject>>() {
        }, "https://app.wallet-service.example/app/userAccount/balance", params.toString()) {
            @Override
            public void onResponse(int statusCode, ResponseHttps<JsonObject> response) {
                // The refresh indicator is finished on both the reply and the failure path,
                // because every pull starts this request.
                refreshLayout.finishRefresh();
                if (response.isSuccess()) {
                    // The same JSON object is parsed into UserBalanceBean, which supplies the
                    // balance and is later passed to withdrawal. The available and income values
                    // are read directly from the raw object.
                    userBalance = new Gson().fromJson(response.getData(), UserBalanceBean.class);
                    zhyeTv.setText(userBalance.balance);
                    kyyeTv.setText(response.getData().get("available").getAsString());
                    ljsyTv.setText(response.getData().get("income").getAsString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                refreshLayout.finishRefresh();
                showMessage(throwable.getMessage());
            }
        });
    }

    private void loadLevel() {
        RequestParams params = new RequestParams();
        params.put("userId", PrefsUtil.getString(this, "userId", ""));
        HttpHelper.request("https://api.shop.example/app/level/query", params, new JsonResponseHandler<LeagueListBean>(new TypeToken<ResponseHttps<LeagueListBean>>() {
        }, "https://api.shop.example/app/level/query", params.toString()) {
            @Override
            public void onResponse(int statusCode, ResponseHttps<LeagueListBean> response) {
                // Success for this request is code 1000 with non-null data; anything else leaves
                // the level text unchanged.
                if (response.getCode() == 1000 && response.getData() != null) {
                    className.setText(response.getData().nowLevelName);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void loadNotices() {
        RequestParams params = new RequestParams();
        params.put("cat_id", 4);
        HttpHelper.request("http://shop-api.example/app.php?c=Article&a=getArticleList", params, new JsonResponseHandler2<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onResponse(int statusCode, Response<MessageCenterBean> response) {
                // The notices are replaced only when the reply carries a list; otherwise the
                // earlier notices keep rotating.
                if (response.isSuccess() && response.getData() != null && response.getData().getList() != null) {
                    notices.clear();
                    for (MessageCenterBean.MessageCenterChildBean article : response.getData().getList()) {
                        notices.add(article.getTitle());
                    }
                    // Removing the pending callback before running the loop keeps exactly one loop
                    // alive. Without it, a second load would make the notices rotate twice as
                    // fast.
                    tvLoopText.removeCallbacks(noticeLoop);
                    noticeLoop.run();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void loadRedPackage() {
        RequestParams params = new RequestParams();
        params.put("userId", PrefsUtil.getString(this, "userId", ""));
        HttpHelper.request("https://app.service.example/app/redpack/details", params, new JsonResponseHandler<RedPackageDetailsBean>(new TypeToken<ResponseHttps<RedPackageDetailsBean>>() {
        }, "https://app.service.example/app/redpack/details", params.toString()) {
            @Override
            public void onResponse(int statusCode, ResponseHttps<RedPackageDetailsBean> response) {
                if (response.getCode() == 1000 && response.getData() != null) {
                    // Status "1" or "2" opens the dialog. For status "2" without a draw list,
                    // clicking the image opens the VIP screen instead of claiming.
                    needOpenVip = response.getData().status.equals("2") && response.getData().drawList == null;
                    if (response.getData().status.equals("1") || response.getData().status.equals("2")) {
                        showRedPackage(response);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void loadCredit() {
        RequestParams params = new RequestParams();
        params.put("userId", PrefsUtil.getString(this, "userId", ""));
        HttpHelper.request("https://app.service.example/app/credit/query", params, new JsonResponseHandler<CreditBean>(new TypeToken<ResponseHttps<CreditBean>>() {
        }, "https://app.service.example/app/credit/query", params.toString()) {
            @Override
            public void onResponse(int statusCode, ResponseHttps<CreditBean> response) {
                if (response.getCode() == 1000 && response.getData() != null) {
                    creditBean = response.getData();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void openCredit(String title, String url) {
        // A null URL, for example before the credit reply arrives, makes the menu item do nothing.
        if (url != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            openActivity(WebViewActivity.class, bundle);
        }
    }

    private void showRedPackage(ResponseHttps<RedPackageDetailsBean> response) {
        // Any earlier dialog is dismissed, so only one package dialog is open and packageDialog
        // always refers to the newest one.
        if (packageDialog != null) {
            packageDialog.dismiss();
        }
        // The dialog is built fresh each time, so the listener below captures this dialog's own
        // views.
        packageDialog = new Dialog(this);
        packageDialog.setContentView(R.layout.dialog_red_package);
        ImageView image = packageDialog.findViewById(R.id.iv_package);
        View action = packageDialog.findViewById(R.id.btn_package_ok);
        image.setOnClickListener(new RedPackageClickListener(this, response, packageDialog.findViewById(R.id.tv_package_amount), image,
                packageDialog.findViewById(R.id.tv_package_detail), action, packageDialog.findViewById(R.id.tv_package_hint)));
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog after a claim reloads the balance so the received amount
                // shows up.
                packageDialog.dismiss();
                loadBalance();
            }
        });
        packageDialog.show();
    }

    public void onViewClicked(View view) {
        // canClick comes from the base class and gates every menu action below.
        if (!canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_finish_bt:
            case R.id.img_finish_bt2:
                finish();
                break;
            case R.id.sk_ll_bt:
                openActivity(ReceiptActivity.class);
                break;
            case R.id.hk_ll_bt:
                openActivity(RepaymentActivity.class);
                break;
            case R.id.fl_ll_bt:
                openActivity(MineCardRateActivity.class);
                break;
            case R.id.iv_vip_bt:
                openActivity(LeagueActivity.class);
                break;
            case R.id.kj_ll_bt:
                openActivity(AbroadMallActivity.class);
                break;
            case R.id.bk_ll_bt:
                openActivity(CreditCardActivity.class);
                break;
            case R.id.ls_ll_bt:
                openActivity(MineCardBillActivity.class);
                break;
            case R.id.xyk_ll_bt:
                openActivity(CardListActivity.class);
                break;
            case R.id.dzk_ll_bt:
                openActivity(CardDebitActivity.class);
                break;
            case R.id.mm_ll_bt:
                openActivity(SettingEditPayPasswordActivity.class);
                break;
            case R.id.lxwm_ll_bt:
                openActivity(KfActivity.class);
                break;
            case R.id.dk_ll_bt:
                openCredit("贷款", creditBean.loanURL);
                break;
            case R.id.jfdh_bt:
                openCredit("积分兑换", creditBean.integralURL);
                break;
            case R.id.kpc_ll_bt:
                openCredit("卡片测评", creditBean.evaluatingURL);
                break;
            case R.id.sy_ll:
                openActivity(FriendsListActivity.class);
                break;
            case R.id.tv_mx_bt:
                openActivity(MineBalanceListActivity.class);
                break;
            case R.id.tv_tx_bt:
                // Withdrawal needs the parsed balance, so the tap is ignored until a balance reply
                // has succeeded.
                if (userBalance != null) {
                    openActivityWithExtra(MoneyWithdrawActivity.class, "userBalanceBean", userBalance);
                }
                break;
            // Any id not listed above shows a not-yet-open message.
            default:
                showMessage("暂未开放");
                break;
        }
    }

    /**
     * Static, so it reaches the activity only through its explicit field. It keeps the package
     * reply and the dialog views it needs to switch the dialog into the opened state after a
     * claim.
     */
    private static class RedPackageClickListener implements View.OnClickListener {
        final LxstActivity activity;
        final TextView amountView;
        final View actionView;
        final View detailView;
        final View hintView;
        final ImageView imageView;
        final ResponseHttps<RedPackageDetailsBean> response;

        RedPackageClickListener(LxstActivity activity, ResponseHttps<RedPackageDetailsBean> responseHttps, TextView amountView, ImageView imageView, View detailView, View actionView, View hintView) {
            this.activity = activity;
            this.response = responseHttps;
            this.amountView = amountView;
            this.imageView = imageView;
            this.detailView = detailView;
            this.actionView = actionView;
            this.hintView = hintView;
        }

        @Override
        public void onClick(View v) {
            // The draw list from the reply is what gets claimed and summed. It can be null when
            // the status is "2".
            final List<DrawListBean> drawList = this.response.getData().drawList;
            // Status "1" claims straight away by sending the draw list as JSON together with the
            // user id.
            if (this.response.getData().status.equals("1")) {
                RequestParams params = new RequestParams();
                params.put("drawList", JsonUtil.toJson(drawList));
                params.put("userId", PrefsUtil.get(this.activity.getApplicationContext(), "userId", ""));
                HttpHelper.request("https://app.service.example/app/redpack/receive", params,
                        new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
                        }, "https://app.service.example/app/redpack/receive", params.toString()) {
                            @Override
                            public void onSuccess(int statusCode, ResponseHttps<Object> response) {
                                if (response.getCode() == 1000) {
                                    // The shown amount is the sum of each entry's receAmt. For
                                    // example, 1.5 and 2.25 give 3.75, formatted to two decimals.
                                    double amount = 0;
                                    for (DrawListBean s : drawList) {
                                        amount += Double.parseDouble(s.receAmt);
                                    }
                                    // On success the dialog switches to its opened state: the
                                    // amount, detail and action views are shown and the hint is
                                    // hidden.
                                    amountView.setVisibility(View.VISIBLE);
                                    amountView.setText(String.format("%.2f", amount));
                                    activity.loadImage(R.drawable.ic_package_share_bg, imageView);
                                    detailView.setVisibility(View.VISIBLE);
                                    actionView.setVisibility(View.VISIBLE);
                                    hintView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                activity.showMessage(throwable.getMessage());
                            }
                        });
            } else if (this.response.getData().status.equals("2")) {
                // With draws, status "2" claims them the same way as status "1" and also clears
                // needOpenVip. Without draws, the user is sent to open VIP instead.
                if (drawList != null) {
                    RequestParams params = new RequestParams();
                    params.put("drawList", JsonUtil.toJson(drawList));
                    params.put("userId", PrefsUtil.get(this.activity.getApplicationContext(), "userId", ""));
                    HttpHelper.request("https://app.service.example/app/redpack/receive", params,
                            new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
                            }, "https://app.service.example/app/redpack/receive", params.toString()) {
                                @Override
                                public void onSuccess(int statusCode, ResponseHttps<Object> response) {
                                    if (response.getCode() == 1000) {
                                        double amount = 0;
                                        for (DrawListBean s : drawList) {
                                            amount += Double.parseDouble(s.receAmt);
                                        }
                                        amountView.setVisibility(View.VISIBLE);
                                        amountView.setText(String.format("%.2f", amount));
                                        activity.loadImage(R.drawable.ic_package_share_bg, imageView);
                                        detailView.setVisibility(View.VISIBLE);
                                        actionView.setVisibility(View.VISIBLE);
                                        hintView.setVisibility(View.GONE);
                                        // Stops onPageStart from re-requesting the package once it
                                        // has been claimed.
                                        activity.needOpenVip = false;
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    activity.showMessage(throwable.getMessage());
                                }
                            });
                    return;
                }
                this.activity.openActivity(OpenVipActivity.class);
            }
        }
    }
}
