/*
 * Shows a red-envelope result passed in by the caller: the money extra followed by a yuan unit,
 * the mess extra as its description, and a back button that closes the screen.
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/** 红包结果：金额 money 与说明 mess。 */
public class QdActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_qd);
        ((TextView) findViewById(R.id.tv_title)).setText("新年红包");
        ((TextView) findViewById(R.id.tv_money)).setText(getIntent().getStringExtra("money") + "元");
        ((TextView) findViewById(R.id.tv_mess)).setText(getIntent().getStringExtra("mess"));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
