/*
 * Connects PayDeailActivity's annotated fields to the views found by id, and sends clicks on
 * tv_left, lltop and tvGo to its onViewClicked. ButterKnife.bind(activity) builds it with the
 * activity's decor view as the search root. The three clickable views are kept so unbind can
 * remove their listeners. unbind nulls every bound field and may run only once.
 */
package com.work.laimi.AbroadMall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class PayDeailActivity_ViewBinding implements Unbinder {
  private PayDeailActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View tvLeftView;
  private View lltopView;
  private View tvGoView;

  @UiThread
  public PayDeailActivity_ViewBinding(PayDeailActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding, as it does
    // in initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDeailActivity_ViewBinding(final PayDeailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lltop, "field 'lltop' and method 'onViewClicked'");
    target.lltop = Utils.castView(view, R.id.lltop, "field 'lltop'", LinearLayout.class);
    lltopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGo, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tvGo, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAdres = Utils.findRequiredViewAsType(source, R.id.tvAdres, "field 'tvAdres'", TextView.class);
    target.tvCarno = Utils.findRequiredViewAsType(source, R.id.tvCarno, "field 'tvCarno'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llname = Utils.findRequiredViewAsType(source, R.id.llname, "field 'llname'", LinearLayout.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tvAcount, "field 'tvAcount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDeailActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.lltop = null;
    target.tvGo = null;
    target.tvName = null;
    target.tvAdres = null;
    target.tvCarno = null;
    target.tvPhone = null;
    target.llname = null;
    target.tvMark = null;
    target.tvPrice = null;
    target.tvAcount = null;
    target.tvContent = null;
    target.ivImg = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    lltopView.setOnClickListener(null);
    lltopView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
