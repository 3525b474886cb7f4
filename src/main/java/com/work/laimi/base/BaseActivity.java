/*
 * Base class for the app's screens. `onCreate` runs a fixed chain of empty hook methods that
 * subclasses override, and `onResume`, `onPause` and `onDestroy` forward to further hooks. Each
 * screen keeps two pieces of state: a loading dialog created on first use and an SMS countdown
 * timer, and `onDestroy` tears both down before `onCleanup` runs. The network helpers send a
 * request through `HttpHelper` and read a JSON reply where a "code" of 0 counts as success. On
 * success `sendVerifyCode` starts the 60-second countdown on a button, and `submit` calls
 * `onSubmitted`, which by default closes the screen.
 */
package com.work.laimi.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.activity.CardAddActivity;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Measured in milliseconds and compared against differences of `SystemClock.uptimeMillis`.
     */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Starting at minus the interval lets the first click pass even if uptime were 0: 0 - (-500) =
     * 500, which is not below 500.
     */
    private long lastClickTime = -CLICK_INTERVAL;
    private ProgressDialog loadingDialog;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The hooks below run in exactly this order, and this method never sets a content view
        // itself. A subclass must therefore set its layout in an early hook before a later hook
        // looks up views.
        super.onCreate(savedInstanceState);
        initLayout();
        initContent();
        initUI();
        initView();
        initToolbar();
        initData();
        initListener();
        initListeners();
        setListeners();
        initEvent();
        loadData();
        afterViews();
        onReady();
    }

    protected void initLayout() {
    }

    protected void initContent() {
    }

    protected void initUI() {
    }

    protected void initView() {
    }

    protected void initToolbar() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void initEvent() {
    }

    protected void loadData() {
    }

    protected void afterViews() {
    }

    protected void onReady() {
    }

    protected void onPageStart() {
    }

    protected void onPageStop() {
    }

    protected void onCleanup() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after `onCreate`, so it pairs with
        // `onPageStop` on each pause.
        onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPageStop();
    }

    @Override
    protected void onDestroy() {
        // Stops further `onTick` calls from writing to a button of a screen that is being
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Closes the dialog before `super.onDestroy`. A dialog still showing when its activity is
        // destroyed leaks its window.
        hideLoading();
        onCleanup();
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showLoading() {
        // The dialog is built once per activity and reused, always with the same fixed message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        // Skips showing while the screen is finishing. The `isShowing` check makes repeated calls
        // leave a single visible dialog.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing if `showLoading` was never called or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the new screen is started with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityWithExtra(Class<?> cls, String key, Parcelable value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    protected void setStatusBarColor(int color) {
        // `Window.setStatusBarColor` exists on the platform from API level 21.
        getWindow().setStatusBarColor(color);
    }

    // a second click within CLICK_INTERVAL is dropped
    protected boolean canClick() {
        long now = SystemClock.uptimeMillis();
        // Example: a click is accepted at 1000 ms. A tap at 1300 gives 300 < 500 and returns false
        // without moving `lastClickTime`. A tap at 1500 gives 500 and is accepted. Because
        // rejected taps never move the timestamp, rapid tapping cannot stretch the lockout.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * `canHandleClick`, `isClickValid` and `isClickAllowed` all share the same timestamp. Calling
     * two of them in one handler makes the second return false.
     */
    protected boolean canHandleClick() {
        return canClick();
    }

    protected boolean isClickValid() {
        return canClick();
    }

    protected boolean isClickAllowed() {
        return canClick();
    }

    protected boolean isInputEmpty(EditText editText) {
        // Trimming makes a field holding only spaces count as empty. The field itself must not be
        // null.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    protected void handlePhone(String phone) {
        // `ACTION_DIAL` opens the dialer with the number filled in but does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    // no real name yet (prefs Identity ""): the real-name check runs while adding the settlement card
    public void requestIdentityVerification() {
        showMessage("请先完成实名认证");
        // Passes `cardType` "1" in the extras for `CardAddActivity` to read.
        Bundle bundle = new Bundle();
        bundle.putString("cardType", "1");
        openActivity(CardAddActivity.class, bundle);
    }

    /**
     * Only delegates, so overriding `requestIdentityVerification` changes both entry points.
     */
    public void onIdentityMissing() {
        requestIdentityVerification();
    }

    // asks the server to send an SMS code to the phone in the field, and counts down on the button
    protected void sendVerifyCode(EditText phoneInput, final TextView button) {
        String phone = phoneInput.getText().toString().trim();
        // With an empty number the user sees a prompt and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpHelper.request("http://shop-api.example/app.php?c=User&a=sendSms", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // The server's "msg" is shown whatever the code. `optInt` returns 0 when
                    // "code" is missing, so such a reply also starts the countdown.
                    showMessage(json.optString("msg"));
                    if (json.optInt("code") == 0) {
                        startCountDown(button);
                    }
                } catch (Exception e) {
                    // A body that is not JSON makes the `JSONObject` constructor throw, and its
                    // message is shown.
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(throwable.getMessage());
            }
        });
    }

    // posts a form to the shop api, shows its message and, when it succeeds, calls onSubmitted (closes the screen)
    protected void submit(String url, RequestParams params) {
        // Both callbacks below hide the dialog as their first step, so it closes on success, on
        // failure and on a parse error.
        showLoading();
        HttpHelper.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                hideLoading();
                try {
                    JSONObject json = new JSONObject(responseString);
                    showMessage(json.optString("msg"));
                    if (json.optInt("code") == 0) {
                        // `onSubmitted` may throw `JSONException`; the catch below turns that into
                        // an error message instead of a crash.
                        onSubmitted(json);
                    }
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                hideLoading();
                showError(throwable.getMessage());
            }
        });
    }

    /**
     * Default reaction to a reply with code 0 is to close the screen. Overrides can read fields
     * from the reply instead.
     */
    protected void onSubmitted(JSONObject json) throws JSONException {
        finish();
    }

    protected void startCountDown(final TextView button) {
        // Cancels a running countdown so two timers never write to the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        button.setEnabled(false);
        // 60,000 ms in total with a tick every 1,000 ms. Integer division truncates, so 59,999 ms
        // left shows "59s". The button stays disabled until `onFinish` enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("重新获取");
            }
        }.start();
    }
}
