package com.work.laimi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/** Shell (article {title, article_id}, owned by a later issue): title and back button. */
public class NewsActivity extends BaseActivity {

    public static void start2(Context context, String articleId, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("article_id", articleId);
        context.startActivity(intent);
    }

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
