/*
 * Connects FriendsListActivity's fourteen @BindView fields to views under a root view. It gives
 * two of them, tv_left and khgl_rl_bt, listeners that forward the clicked view to
 * onViewClicked(View), where the activity branches on the id. Both raw clickable views are kept so
 * unbind can null every field, detach both listeners and drop its own references. unbind works
 * once; after it, target is null and a second call throws.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class FriendsListActivity_ViewBinding implements Unbinder {
  private FriendsListActivity target;

  /**
   * This holds the raw tv_left view so its listener can be removed in unbind.
   */
  private View tvLeftView;

  /**
   * This holds the raw khgl_rl_bt view for the same reason.
   */
  private View khglView;

  @UiThread
  public FriendsListActivity_ViewBinding(FriendsListActivity target) {
    // Lookups in the decor view only work after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsListActivity_ViewBinding(final FriendsListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not the
    // expected type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.jrsyTv = Utils.findRequiredViewAsType(source, R.id.jrsy_tv, "field 'jrsyTv'", TextView.class);
    target.zsyTv = Utils.findRequiredViewAsType(source, R.id.zsy_tv, "field 'zsyTv'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.wdsqImg = Utils.findRequiredViewAsType(source, R.id.wdsq_img, "field 'wdsqImg'", ImageView.class);
    target.tvPeopleTotal = Utils.findRequiredViewAsType(source, R.id.tv_people_total, "field 'tvPeopleTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // one message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    // A RelativeLayout takes a click listener like any other view, so the whole row acts as the
    // button.
    view = Utils.findRequiredView(source, R.id.khgl_rl_bt, "field 'khglRlBt' and method 'onViewClicked'");
    target.khglRlBt = Utils.castView(view, R.id.khgl_rl_bt, "field 'khglRlBt'", RelativeLayout.class);
    khglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the activity's switch on its id can pick the branch.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListActivity target = this.target;
    // A null target means bindings were cleared already, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.jrsyTv = null;
    target.zsyTv = null;
    target.llContent = null;
    target.wdsqImg = null;
    target.tvPeopleTotal = null;
    target.recyclerView = null;
    target.rlContent = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.khglRlBt = null;

    // Listeners are detached after the fields are nulled, using the references kept at bind time.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    khglView.setOnClickListener(null);
    khglView = null;
  }
}
