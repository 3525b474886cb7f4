/*
 * Hosts the order list screen. A spinner picks the platform, a tab row and ViewPager pick the
 * order-status page, a second radio group picks own versus team orders, and a search box sets a
 * keyword. Selections are kept in public static fields, and each change posts a MessageEvent on
 * the default EventBus for subscribers to reload: "refresh" for a platform change and "refresh2"
 * for type or search. The status tabs and the pager are kept in sync in both directions.
 */
package com.work.laimi.my;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.work.laimi.R;
import com.work.laimi.adapter.MyOderViewPagerAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MessageEvent;
import com.work.laimi.widget.AutoClearEditText;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单：平台（淘宝/拼多多/京东）、订单状态、我的/团队订单、订单号搜索
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Current instance for other classes to reach, cleared in onDestroy.
     */
    public static MyOrderActivity instance;
    /** 0 淘宝, 1 拼多多, 2 京东 */
    public static int currentPlatform = 0;
    /** 1 我的订单, 2 团队订单 */
    public static String orderType = "1";
    /**
     * Trimmed text from the search box when the search button was last pressed; empty means no
     * keyword.
     */
    public static String searchKeyword = "";

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    NiceSpinner tv_title;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_three)
    RadioButton rb_three;
    @BindView(R.id.rb_four)
    RadioButton rb_four;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.et_title)
    AutoClearEditText etTitle;
    @BindView(R.id.tv_search)
    TextView tvRight;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        instance = this;
        // Static fields outlive the activity, so they are reset here; otherwise a reopened screen
        // would start with the previous platform, type or keyword.
        currentPlatform = 0;
        orderType = "1";
        searchKeyword = "";
        tv_title.attachDataSource(Arrays.asList("淘宝订单", "拼多多订单", "京东订单"));
        List<Fragment> fragments = new ArrayList<>();
        // Page order must match the order of the radio buttons in rg, since the two are matched by
        // index.
        fragments.add(ValidOrderFragment.newInstance("", "", ""));       // 全部
        fragments.add(ValidOrderFragment.newInstance("12,14", "0,1,2,3", "16,17")); // 已付款
        fragments.add(new ReturnedOrderFragment());                      // 已结算
        fragments.add(new InvalidOrderFragment());                       // 已失效
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new MyOderViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPlatform = position;
                EventBus.getDefault().post(new MessageEvent("refresh"));
            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's index among rg's children is used as the page number, so rg
                // must hold only the tab buttons, in page order.
                viewpager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg.getChildAt(position)).setChecked(true);
            }
        });
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any button other than rb_team counts as own orders.
                orderType = checkedId == R.id.rb_team ? "2" : "1";
                EventBus.getDefault().post(new MessageEvent("refresh2"));
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword = etTitle.getText().toString().trim();
                EventBus.getDefault().post(new MessageEvent("refresh2"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears instance only if it still points at this activity, so a newer instance created
        // before this one is destroyed is not lost.
        if (instance == this) {
            instance = null;
        }
    }
}
