/*
 * Collects advanced search criteria and opens SearchResultActivity with them. Only the keyword is
 * required. The price and share bounds are passed as whatever text their fields hold, and the two
 * store checkboxes collapse into one tmall code.
 */
package com.work.laimi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.utils.PriceUtils;

/**
 * 高级搜索：价格区间、分享比例、天猫/淘宝
 */
public class HighSearchActivity extends BaseActivity {

    TextView tvTitle;
    TextView tv_left;
    CheckBox cb_tm;
    CheckBox cb_bm;
    EditText et_start;
    EditText et_end;
    EditText et_start1;
    EditText et_end1;
    EditText et_keyword;
    TextView tv_search;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_high_search);
        ButterKnife.bind(this);
        tvTitle.setText("高级搜索");
    }

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is read through PriceUtils.getText, so this check and the bundle see
                // the same keyword text.
                if (TextUtils.isEmpty(PriceUtils.getText(et_keyword))) {
                    showToast("你未输入搜索内容");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("content", PriceUtils.getText(et_keyword));
                bundle.putString("stMoney", PriceUtils.getText(et_start));
                bundle.putString("enMoney", PriceUtils.getText(et_end));
                bundle.putString("shareOne", PriceUtils.getText(et_start1));
                bundle.putString("shareTwo", PriceUtils.getText(et_end1));
                // Both boxes checked or both unchecked gives -1, only the 天猫 box gives 0, and only
                // the other box gives 1.
                bundle.putInt("tmall", cb_tm.isChecked() == cb_bm.isChecked() ? -1 : cb_tm.isChecked() ? 0 : 1);
                // Every search started here carries a fixed type of 1.
                bundle.putInt("type", 1);
                openActivity(SearchResultActivity.class, bundle);
            }
        });
    }
}
