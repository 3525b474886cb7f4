/*
 * Binds the attend screen's views and click handlers to an AttendActivity, and later releases
 * them. The constructor looks up each required view by id, stores it in a field of the activity,
 * and wires tv_left, tv_right and btn_attend to the activity's onViewClicked(View). Those three
 * views are also kept here, so unbind() can detach their listeners after it clears the activity's
 * fields. unbind() may run only once per binding, because it nulls target and throws on a second
 * call.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class AttendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private AttendActivity target;

  /**
   * These views are held only so unbind() can remove their click listeners. btn_attend has no
   * field on the activity, so attendView is its only reference here.
   */
  private View tvLeftView;
  private View tvRightView;
  private View attendView;

  @UiThread
  public AttendActivity_ViewBinding(AttendActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendActivity_ViewBinding(final AttendActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id and appears in the error
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so one onViewClicked method serves tv_left, tv_right
        // and btn_attend.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.iconImg1 = Utils.findRequiredViewAsType(source, R.id.icon_img1, "field 'iconImg1'", ImageView.class);
    target.iconImg2 = Utils.findRequiredViewAsType(source, R.id.icon_img2, "field 'iconImg2'", ImageView.class);
    target.iconImg3 = Utils.findRequiredViewAsType(source, R.id.icon_img3, "field 'iconImg3'", ImageView.class);
    target.iconImg4 = Utils.findRequiredViewAsType(source, R.id.icon_img4, "field 'iconImg4'", ImageView.class);
    target.iconImg5 = Utils.findRequiredViewAsType(source, R.id.icon_img5, "field 'iconImg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_attend is bound only for its click, with no field assigned on the activity.
    view = Utils.findRequiredView(source, R.id.btn_attend, "method 'onViewClicked'");
    attendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendActivity target = this.target;
    // A second unbind() fails here instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.txtNum = null;
    target.iconImg1 = null;
    target.iconImg2 = null;
    target.iconImg3 = null;
    target.iconImg4 = null;
    target.iconImg5 = null;
    target.tvRight = null;

    // Detaching the listeners drops the anonymous handlers, which hold the final target, so the
    // views no longer keep the activity reachable.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    attendView.setOnClickListener(null);
    attendView = null;
  }
}
