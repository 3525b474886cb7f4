/*
 * Daily check-in screen. loadData fetches the current streak, and the check-in button posts a sign
 * request. Both replies go to the same Handler, which shows the day count and lights five day
 * icons. The sign flag only decides whether the server message is toasted; any reply with code 0
 * redraws the count and the icons.
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.http.HttpHelper;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 每日签到：连续签到天数，五天一轮
 */
public class AttendActivity extends BaseActivity {

    /**
     * These views must be bound before a reply arrives, since the Handler writes into txtNum and
     * the five icons.
     */
    TextView tvLeft, tvTitle, txtNum, tvRight;
    ImageView iconImg1, iconImg2, iconImg3, iconImg4, iconImg5;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_attend);
        ButterKnife.bind(this);
        tvTitle.setText("每日签到");
    }

    @Override
    protected void loadData() {
        HttpHelper.request("http://shop-api.example/app.php?c=Attend&a=getInfo", null, new Handler(false));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                openActivity(AttendRecordActivity.class);
                break;
            case R.id.btn_attend:
                HttpHelper.request("http://shop-api.example/app.php?c=Attend&a=sign", null, new Handler(true));
                break;
        }
    }

    private class Handler extends TextHttpResponseHandler {
        /**
         * True for the sign request, so its server message is shown even when the code is
         * non-zero; false for the initial info load.
         */
        private final boolean sign;

        Handler(boolean sign) {
            this.sign = sign;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            showToast(responseString);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                JSONObject json = new JSONObject(responseString);
                if (sign) {
                    showToast(json.optString("msg"));
                }
                // A non-zero code stops here and leaves the count and icons as they were.
                if (json.optInt("code") != 0) {
                    return;
                }
                int days = json.getJSONObject("data").optInt("days");
                txtNum.setText(String.valueOf(days));
                ImageView[] icons = {iconImg1, iconImg2, iconImg3, iconImg4, iconImg5};
                // Maps the streak onto a five-day cycle. 0 lights no icons and 1–5 light that
                // many; after that the count wraps, e.g. 6 → 1, 10 → 5, 11 → 1.
                int lit = days == 0 ? 0 : (days - 1) % 5 + 1;
                for (int i = 0; i < icons.length; i++) {
                    icons[i].setImageResource(i < lit ? R.mipmap.icon_attend_yes : R.mipmap.icon_attend_no);
                }
            } catch (Exception e) {
                // Any parse error, including a missing data object, ends in this one generic
                // toast.
                showToast("数据解析失败");
            }
        }
    }
}
