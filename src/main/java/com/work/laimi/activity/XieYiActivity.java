/*
 * Shows the service agreement layout under a fixed title, with a back button that only closes the
 * screen.
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/**
 * 服务协议与隐私政策
 */
public class XieYiActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_xieyi);
        ((TextView) findViewById(R.id.tv_title)).setText("服务协议");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
