/*
 * Shows a rebate breakdown for one FriendsListBean passed in the launching intent: two totals in
 * text views and the bean's list in a vertical RecyclerView. initView sets the layout, binds the
 * views and reads the bean, and loadData then reads that bean and those views, so loadData must
 * run after initView.
 */
package com.work.laimi.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.laimi.R;
import com.work.laimi.adapter.FriendsDetailAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.FriendsListBean;

public class FriendsDetailActivity extends BaseActivity {


    FriendsListBean bean;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.rl_st)
    RelativeLayout rlSt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.zgxsr_tv)
    TextView zgxsrTv;
    @BindView(R.id.hyrs_tv)
    TextView hyrsTv;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_friends_detail);
        ButterKnife.bind(this);
        // The "Detail" extra must be present, because loadData reads bean's fields with no null
        // check.
        bean = getIntent().getParcelableExtra("Detail");

        tvTitle.setText("返佣明细");
        tvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // Joining the values with a string turns them into text for setText.
        zgxsrTv.setText(bean.friendRebate + "");
        hyrsTv.setText(bean.friendNum + "");
        // The adapter gets the row layout and the bean's list, and the list is shown top to bottom
        // by the linear layout manager set next.
        FriendsDetailAdapter adapter = new FriendsDetailAdapter(this, R.layout.item_friends_detail_list, bean.list);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mOnTimeManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mOnTimeManager);
    }

    @Override
    protected void initListener() {

    }


    /**
     * This handler is bound only to tv_left and closes the screen.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
