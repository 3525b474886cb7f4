/*
 * Shows the JD screen: a title bar whose left button closes the activity, with a single JdFragment
 * placed in the fl_content container.
 */
package com.work.laimi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.fragments.JdFragment;

/** 京东：京东联盟商品（JdFragment，pid 为一级类目，0 为全部）。 */
public class JdActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_frame);
        ((TextView) findViewById(R.id.tv_title)).setText("京东");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        JdFragment fragment = new JdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid", "0");
        // the category level, read by JdFragment under a blank key
        bundle.putString("", "0");
        // The arguments must be set before the transaction below is committed, because the
        // fragment reads them only once it is attached.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }
}
