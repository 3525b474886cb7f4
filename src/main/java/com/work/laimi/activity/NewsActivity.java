package com.work.laimi.activity;

import android.view.View;
import android.widget.TextView;
import android.content.Context;
import android.content.Intent;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/** Shell (issue 5): the screen's owner completes it. */
public class NewsActivity extends BaseActivity {
    public static void start2(Context context, String articleId, String title) {
        context.startActivity(new Intent(context, NewsActivity.class).putExtra("article_id", articleId).putExtra("title", title));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.include_head);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "资讯");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
