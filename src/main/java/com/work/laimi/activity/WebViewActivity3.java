package com.work.laimi.activity;

import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/**
 * Shell until its own issue writes this screen: title and back button.
 */
public class WebViewActivity3 extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.include_head);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
