/*
 * Member page showing the user's name, avatar, invite code, grade and income figures. loadData
 * sends four requests on every onResume and every time the fragment is unhidden. Each request uses
 * a Handler subclass, which parses the JSON envelope and dispatches the data part. Object data
 * goes to onData and anything else goes to onValue as a string, so each request overrides only the
 * callback it expects.
 */
package com.work.laimi.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.activity.IncomeBalanceActivity;
import com.work.laimi.activity.NewClassActivity;
import com.work.laimi.base.BaseLazyFragment;
import com.work.laimi.bean.UserInfoBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.login.WelActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 会员：等级、邀请码和收益（与我的页面同一组数据）
 */
public class VIPFragment extends BaseLazyFragment {
    /**
     * Indexed by the clamped group, which runs from 1 to 5. Index 0 is never read.
     */
    private static final String[] GRADES = {"VIP", "VIP", "学士", "硕士", "博士", "院士"};
    @BindView(R.id.civ_head)
    com.work.laimi.widget.CircleImageView civHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.txt_huiyuan)
    TextView txtHuiyuan;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_jie)
    TextView txtJie;
    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_may_money)
    TextView txtMayMoney;
    @BindView(R.id.txt_last_may)
    TextView txtLastMay;
    @BindView(R.id.txt_today_money)
    TextView txtTodayMoney;
    @BindView(R.id.txt_month_money)
    TextView txtMonthMoney;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.btn_copy)
    TextView btnCopy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vip, container, false);
        ButterKnife.bind(this, rootView);
        // loads in onResume
        shouldLoad = true;
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the invite code shown on screen, trimmed, so the copy works
                // only after the user info request has filled it.
                cm.setPrimaryClip(ClipData.newPlainText("text", txtCode.getText().toString().trim()));
                showToast("复制成功，快去邀请好友吧");
            }
        });
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Refreshes when the fragment becomes visible again after being hidden, as well as in
            // onResume.
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void loadData() {
        HttpHelper.request("https://api.shop.example/app.php?c=User&a=getUserMsg", null, new Handler() {
            @Override
            void onData(JSONObject data) {
                UserInfoBean info = new Gson().fromJson(data.toString(), UserInfoBean.class);
                // An empty nickname falls back to the phone number.
                tvUsername.setText(TextUtils.isEmpty(info.user_detail.nickname) ? info.user_msg.phone : info.user_detail.nickname);
                txtCode.setText(info.user_msg.auth_code);
                // The group id is clamped to the range 1 to 5, so 0 shows VIP and 7 shows 院士. A
                // non-numeric id makes parseInt throw, and Handler.onSuccess catches the exception
                // and shows a toast.
                int group = Math.min(5, Math.max(1, Integer.parseInt(info.user_msg.group_id)));
                txtHuiyuan.setText(GRADES[group]);
                pbProgressbar.setProgress(group);
                if (!TextUtils.isEmpty(info.user_detail.avatar)) {
                    Glide.with(mContext).load(info.user_detail.avatar).placeholder(R.mipmap.app_icon).into(civHead);
                }
            }
        });
        HttpHelper.request("https://api.shop.example/app.php?c=UserBalanceRecord&a=statistics2", null, new Handler() {
            @Override
            void onData(JSONObject data) {
                txtGrade.setText(data.optString("exp"));
                txtYe.setText("余额: " + data.optString("balance"));
                txtLastMay.setText(data.optString("amount_last"));
                txtMayMoney.setText(data.optString("amount_current"));
                txtTodayMoney.setText(data.optString("amount_today"));
            }
        });
        HttpHelper.request("https://api.shop.example/app.php?c=UserDrawApply&a=getUserMoney", null, new Handler() {
            @Override
            void onValue(String value) {
                txtJie.setText("已从示例商城收益 " + value + " 元");
            }
        });
        HttpHelper.request("https://api.shop.example/app.php?c=User&a=set_blanace", null, new Handler() {
            @Override
            void onValue(String value) {
                txtMonthMoney.setText(value);
            }
        });
    }

    public void onViewClicked(View clicked) {
        switch (clicked.getId()) {
            case R.id.btn_tx:
                Bundle bundle = new Bundle();
                // The balance is recovered by stripping the 余额: prefix that statistics2 wrote.
                // Before that request has filled the label, this is whatever text the layout
                // contains.
                bundle.putString("balance", txtYe.getText().toString().replace("余额: ", ""));
                openActivity(IncomeBalanceActivity.class, bundle);
                break;
            case R.id.txt_open:
                openActivity(NewClassActivity.class);
                break;
        }
    }

    /**
     * Shared envelope handling. Subclasses override onData or onValue, and both default to doing
     * nothing.
     */
    private abstract class Handler extends TextHttpResponseHandler {
        void onData(JSONObject data) {
        }

        void onValue(String value) {
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                JSONObject json = new JSONObject(responseString);
                // Code 105 opens WelActivity and skips the callbacks.
                if (json.optInt("code") == 105) {
                    openActivity(WelActivity.class);
                } else if (json.optInt("code") == 0 && getView() != null) {
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        onData(data);
                    } else {
                        // A data field that is not an object, or that is missing, reaches onValue
                        // as a string. A missing field arrives as an empty string.
                        onValue(json.optString("data"));
                    }
                }
            } catch (Exception e) {
                // Both JSON parse errors and exceptions thrown inside onData or onValue end up
                // here as a toast.
                showToast(e.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    }
}
