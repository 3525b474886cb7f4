package com.work.laimi.my;

import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/** Shell (issue 5): the screen's owner completes it. */
public class MyOrderActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.include_head);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "我的订单");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
