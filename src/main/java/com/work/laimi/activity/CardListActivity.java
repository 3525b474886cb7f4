package com.work.laimi.activity;

import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/** Shell of card1's CardListActivity (pick mode) so PayDeailActivity compiles: card1's joined file replaces it at merge. */
public class CardListActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.include_head);
        ((TextView) findViewById(R.id.tv_title)).setText("我的信用卡");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
