/*
 * Shows a titled screen whose fl_content container hosts a MineCardRateFragment, with a back view
 * that finishes the activity. initView inflates and binds the layout, sets the title and places
 * the fragment; setListeners and initData do nothing.
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.fragments.MineCardRateFragment;

public class MineCardRateActivity extends BaseActivity{
  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.tv_right_icon)
  FrameLayout tvRightIcon;
  @BindView(R.id.bg_head)
  LinearLayout bgHead;
  @BindView(R.id.iv_banner)
  ImageView ivBanner;
  @BindView(R.id.fl_content)
  FrameLayout flContent;
  @BindView(R.id.ll_content)
  LinearLayout llContent;

  @Override
  protected void initView() {
    setContentView(R.layout.activity_mine_card_rate);
    ButterKnife.bind(this);
    tvTitle.setText("当前费率");
    tvLeft.setVisibility(View.VISIBLE);
    // replace puts the fragment in place of any fragment already in fl_content. commit schedules
    // the transaction rather than running it immediately.
    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,new MineCardRateFragment()).commit();
  }

  @Override
  protected void setListeners() {

  }

  /**
   * Both the back view and the banner are routed here through the binding class.
   */
  @OnClick({R.id.tv_left, R.id.iv_banner})
  public void onViewClicked(View view) {
    // Only the back view has an action in this method.
    if (view.getId() == R.id.tv_left) {
      finish();
    }
  }

  @Override
  protected void initData() {

  }
}
