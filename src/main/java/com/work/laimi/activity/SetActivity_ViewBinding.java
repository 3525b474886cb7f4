/*
 * Binds SetActivity's tvLeft, tvTitle and tvTb fields and routes clicks on ten views to the
 * activity's single onViewClicked, which therefore has to tell them apart by view id. tvTitle is
 * bound without a listener, while eight of the clickable views get only a listener and no field.
 * Each clickable view is also kept in a private field here so unbind can detach its listener.
 * unbind nulls the three activity fields, clears all ten listeners and throws if the bindings were
 * already released.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * One field per clickable view; these fields exist only for unbind.
   */
  private View viewTvLeft;

  private View viewTvTb;

  private View viewTvSeven;

  private View viewMmLlBt;

  private View viewTvEight;

  private View viewTvNine;

  private View viewTvTen;

  private View viewTvPhone;

  private View viewTvZfb;

  private View viewTvYinsi;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // tv_left and tv_tb are both stored on the activity and given the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // Each listener is a debounced wrapper that passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tb, "field 'tvTb' and method 'onViewClicked'");
    target.tvTb = Utils.castView(view, R.id.tv_tb, "", TextView.class);
    viewTvTb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are looked up only to attach the click handler; the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_seven, "method 'onViewClicked'");
    viewTvSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mm_ll_bt, "method 'onViewClicked'");
    viewMmLlBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eight, "method 'onViewClicked'");
    viewTvEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nine, "method 'onViewClicked'");
    viewTvNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ten, "method 'onViewClicked'");
    viewTvTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "method 'onViewClicked'");
    viewTvZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvTb = null;

    // Listeners are removed through the views stored here rather than through activity fields, so
    // this also covers views the activity never kept.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvTb.setOnClickListener(null);
    viewTvTb = null;
    viewTvSeven.setOnClickListener(null);
    viewTvSeven = null;
    viewMmLlBt.setOnClickListener(null);
    viewMmLlBt = null;
    viewTvEight.setOnClickListener(null);
    viewTvEight = null;
    viewTvNine.setOnClickListener(null);
    viewTvNine = null;
    viewTvTen.setOnClickListener(null);
    viewTvTen = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvZfb.setOnClickListener(null);
    viewTvZfb = null;
    viewTvYinsi.setOnClickListener(null);
    viewTvYinsi = null;
  }
}
