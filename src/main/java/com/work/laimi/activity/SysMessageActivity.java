package com.work.laimi.activity;

import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/** Shell (system messages, owned by a later issue): title and back button. */
public class SysMessageActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.include_head);
        ((TextView) findViewById(R.id.tv_title)).setText("系统消息");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
