/*
 * Opens one channel of goods. The "type" extra picks both the title in the bar and the
 * BaoYouFragment placed into fl_content.
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.fragments.BaoYouFragment;

/** 频道商品：按 type 显示好单库的一个频道（BaoYouFragment）。 */
public class BaoYouActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_frame);
        String type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_title)).setText(titleOf(type));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same type string is passed to the fragment unchanged.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, BaoYouFragment.newInstance(type)).commit();
    }

    private static String titleOf(String type) {
        // String.valueOf turns a null type into "null", which reaches the default title instead of
        // making the string switch throw.
        switch (String.valueOf(type)) {
            case "20":
                return "9块9包邮";
            case "9":
                return "聚划算";
            case "2":
                return "品牌券";
            case "5":
                return "母婴";
            case "4":
                return "美妆";
            case "1":
                return "今日爆款";
            case "22":
                return "大牌";
            // Any code not listed, e.g. "3", gets this generic title.
            default:
                return "好货推荐";
        }
    }
}
