/*
 * Connects a KfActivity to its layout. The constructor fills the tvLeft, tvTitle and phone fields
 * by id, and clicks on tv_left and btn_add_wx go through debouncing listeners to the activity's
 * one onViewClicked handler. The add button is wired but never stored on the activity, so this
 * object keeps it for unbind. unbind clears the fields, detaches both listeners and throws if
 * called twice.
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

public class KfActivity_ViewBinding implements Unbinder {
  private KfActivity target;

  private View viewTvLeft;

  private View viewBtnAddWx;

  @UiThread
  public KfActivity_ViewBinding(KfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KfActivity_ViewBinding(final KfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // Only the method is bound here, so there is no cast and no activity field, and a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.btn_add_wx, "method 'onViewClicked'");
    viewBtnAddWx = view;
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
    KfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.phone = null;

    // Both listener views are handled here because the activity holds no reference to btn_add_wx.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewBtnAddWx.setOnClickListener(null);
    viewBtnAddWx = null;
  }
}
