/*
 * Settings screen. Every onResume, loadBindState asks the server whether a Taobao account is
 * bound, and the answer both updates the label and decides whether tapping it starts binding. If
 * binding is needed, bindTaobao runs the Alibc login, sends a reordered tail of the session user
 * id to the server, and then reloads the state. onViewClicked dispatches the other rows to their
 * screens and handles logout by clearing the stored session.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.MainActivity;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.login.WelActivity;
import com.work.laimi.my.MyInformationActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tb)
    TextView tvTb;
    /**
     * Set only by loadBindState. It stays false until the first response arrives, so a tap made
     * before then will start binding.
     */
    private boolean tbBound;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        tvTitle.setText("设置");
        ((TextView) findViewById(R.id.tv_phone)).setText("手机号  " + PrefsUtil.getString(this, "phone", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBindState();
    }

    private void loadBindState() {
        HttpHelper.request("http://api.shop.example/app.php?c=User&a=whetherBindingTaobao", null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // Code 105 is handled before the data object is read. This response sends the
                    // user to WelActivity and leaves the label unchanged.
                    if (json.optInt("code") == 105) {
                        showToast("登录信息已过期");
                        openActivity(WelActivity.class);
                        return;
                    }
                    // Only the exact value N means unbound. Any other value counts as bound,
                    // including an absent field, which optString turns into an empty string.
                    tbBound = !"N".equals(json.getJSONObject("data").optString("is_binding"));
                    tvTb.setText(tbBound ? "淘宝授权  已授权" : "淘宝授权  未授权");
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tb:
                // An account that is already bound ignores taps on this row.
                if (!tbBound) {
                    bindTaobao();
                }
                break;
            case R.id.tv_seven:
                openActivity(MyInformationActivity.class);
                break;
            case R.id.tv_phone:
                showMessage("已绑定手机号 " + PrefsUtil.getString(this, "phone", ""));
                break;
            case R.id.tv_zfb:
                openActivity(BindActivity.class);
                break;
            case R.id.mm_ll_bt:
                openActivity(SettingEditPayPasswordActivity.class);
                break;
            case R.id.tv_yinsi:
                NewsActivity.start(this, "28", "隐私政策");
                break;
            case R.id.tv_eight:
                NewsActivity.start(this, "27", "关于我们");
                break;
            case R.id.tv_nine:
                openActivity(KfActivity.class);
                break;
            case R.id.tv_ten:
                // Logout blanks the stored token, userId and phone and resets rate to 0 before the
                // in-memory user info is cleared.
                for (String key : new String[]{"token", "userId", "phone"}) {
                    PrefsUtil.putString(this, key, "");
                }
                PrefsUtil.putInt(this, "rate", 0);
                CaiNiaoApplication.setUserInfo(null);
                // CLEAR_TOP with SINGLE_TOP removes the activities stacked above MainActivity and
                // reuses it. WelActivity is then opened on top of it, and this screen is finished.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                openActivity(WelActivity.class);
                finish();
                break;
        }
    }

    private void bindTaobao() {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                String userId = alibcLogin.getSession().userid;
                // Takes at most the last six characters of the session user id. For an id of
                // 9876543210 this gives 543210.
                String tail = userId.substring(Math.max(0, userId.length() - 6));
                RequestParams params = new RequestParams();
                // A tail shorter than six characters is sent as it is. A full tail is rearranged
                // as its first two, last two and middle two characters, so 543210 becomes 541032.
                params.put("tb_uid", tail.length() < 6 ? tail : tail.substring(0, 2) + tail.substring(4) + tail.substring(2, 4));
                HttpHelper.post("http://api.shop.example/app.php?c=User&a=bindingTaobao", params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Success is judged by whether the raw text contains "code":0 written
                        // without spaces. On any HTTP success the state is reloaded, so the label
                        // reflects the server whichever message is shown.
                        showMessage(responseString.contains("\"code\":0") ? "绑定淘宝账号成功" : "绑定淘宝账号失败");
                        loadBindState();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showMessage("绑定淘宝账号失败");
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                showMessage("请您进行淘宝授权后再进行操作");
            }
        });
    }
}
