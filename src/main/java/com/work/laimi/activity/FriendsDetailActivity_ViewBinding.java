/*
 * Connects FriendsDetailActivity's twelve @BindView fields to views under a root view and gives
 * tv_left a click listener that calls the activity's no-argument onViewClicked. Each required
 * lookup fails at bind time if its id is missing or the view has the wrong type, so a layout
 * change shows up at once. unbind nulls all twelve fields and detaches the one listener, and it
 * works only once.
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

public class FriendsDetailActivity_ViewBinding implements Unbinder {
  private FriendsDetailActivity target;

  private View tvLeftView;

  @UiThread
  public FriendsDetailActivity_ViewBinding(FriendsDetailActivity target) {
    // The decor view holds views only after setContentView, so this constructor must be called
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsDetailActivity_ViewBinding(final FriendsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step and throws with the quoted field
    // description if the view is missing or of another type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlSt = Utils.findRequiredViewAsType(source, R.id.rl_st, "field 'rlSt'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // tv_left is found and cast in two steps, because the raw view is also kept for attaching and
    // later removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    // Each lookup is independent, so the order of these assignments does not matter.
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    target.zgxsrTv = Utils.findRequiredViewAsType(source, R.id.zgxsr_tv, "field 'zgxsrTv'", TextView.class);
    target.hyrsTv = Utils.findRequiredViewAsType(source, R.id.hyrs_tv, "field 'hyrsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.llContent = null;
    target.rlSt = null;
    target.recyclerView = null;
    target.rlContent = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.zgxsrTv = null;
    target.hyrsTv = null;

    // The listener is removed so the view no longer refers back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
