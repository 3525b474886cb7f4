/*
 * Contact-support screen: shows the support phone number and, on the add-WeChat button, copies the
 * support WeChat ID to the clipboard so the user can paste it into WeChat.
 */
package com.work.laimi.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/**
 * 联系客服
 */
public class KfActivity extends BaseActivity {
    private static final String SERVICE_PHONE = "400-800-8888";
    private static final String SERVICE_WX = "laimi_kf";
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.phone)
    TextView phone;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_kf);
        // Binds the @BindView fields; it must follow setContentView, since the views are looked up
        // in the layout that call just set.
        ButterKnife.bind(this);
        tvTitle.setText("联系客服");
        phone.setText("客服电话：" + SERVICE_PHONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_add_wx:
                // Puts the WeChat ID on the clipboard as plain text, replacing whatever was there
                // before.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", SERVICE_WX));
                showToast("客服微信号已复制，请到微信添加好友");
                break;
        }
    }
}
