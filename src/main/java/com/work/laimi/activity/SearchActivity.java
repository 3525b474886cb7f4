/*
 * Lets the user type a keyword or tap a past one, then opens the result screen for the platform
 * chosen in the radio group. The search history is persisted through AppPrefs under a single key.
 * onResume reloads the history and rebuilds its views, search moves the keyword to the end of the
 * list and saves it, and the clear button empties the list and saves it. Views are rebuilt only in
 * onResume, so a search made here appears in the history once the user comes back to this screen.
 */
package com.work.laimi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.SearchHistoryBean;
import com.work.laimi.cache.AppPrefs;
import com.work.laimi.utils.PriceUtils;
import com.work.laimi.widget.AutoClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索：关键词与搜索历史，按平台进入搜索结果
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    AutoClearEditText tvTitle;
    RadioGroup rgPlatform;
    LinearLayout llHistory;
    private AppPrefs dataCache;
    /**
     * historyList is ordered oldest to newest, so its last element is the most recent search.
     */
    List<SearchHistoryBean> historyList = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search);
        dataCache = AppPrefs.get(getActivity());
        tvTitle = findViewById(R.id.tv_title);
        rgPlatform = findViewById(R.id.rg_platform);
        llHistory = findViewById(R.id.ll_history);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_high).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        historyList.clear();
        // The stored object is cast without a check. When nothing has been saved yet the call
        // gives null, and the list stays empty.
        List<SearchHistoryBean> list = (List<SearchHistoryBean>) dataCache.getAsObject("HISTORICAL_RECORDS");
        if (list != null) {
            historyList.addAll(list);
        }
        llHistory.removeAllViews();
        // Iterating backwards lists the most recent search first; for example, a stored list [a,
        // b, c] is shown as c, b, a.
        for (int i = historyList.size() - 1; i >= 0; i--) {
            // content is captured as final so that each row's listener searches its own keyword.
            final String content = historyList.get(i).getContent();
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, llHistory, false);
            item.setText(content);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(content);
                }
            });
            llHistory.addView(item);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                if (TextUtils.isEmpty(PriceUtils.getText(tvTitle))) {
                    showToast("你未输入搜索内容");
                } else {
                    search(PriceUtils.getText(tvTitle));
                }
                break;
            case R.id.tv_high:
                openActivity(HighSearchActivity.class);
                break;
            case R.id.tv_clear:
                historyList.clear();
                dataCache.put("HISTORICAL_RECORDS", (Serializable) historyList);
                llHistory.removeAllViews();
                break;
        }
    }

    private void search(String content) {
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setContent(content);
        // Removing before adding keeps each keyword once if SearchHistoryBean equality compares
        // content; a repeated search then moves to the end instead of being stored twice.
        historyList.remove(bean);
        historyList.add(bean);
        dataCache.put("HISTORICAL_RECORDS", (Serializable) historyList);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        // getCheckedRadioButtonId returns -1 when nothing is checked. That case, like any id other
        // than rb_pdd or rb_jd, opens SearchResultActivity.
        int checked = rgPlatform.getCheckedRadioButtonId();
        openActivity(checked == R.id.rb_pdd ? PddSearchResultActivity.class
                : checked == R.id.rb_jd ? JdSearchRestultActivity.class : SearchResultActivity.class, bundle);
    }
}
