/*
 * Binds the views of a PreferentialTransferActivity layout into its fields and wires click
 * handling for four child views and for the root view itself. Child clicks go to
 * onViewClicked(View), and a click on the root goes to the no-argument onViewClicked(). Every
 * clickable view, including the root, is also kept in a field here so that unbind can remove its
 * listener after clearing the activity's fields. unbind can run only once per binding.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.work.laimi.R;

public class PreferentialTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PreferentialTransferActivity target;

  private View viewTvLeft;

  private View viewCopyBtn;

  private View viewViewNowBtn;

  private View viewTvRightIcon;

  /**
   * Holds the root passed to the constructor so unbind can take its click listener off again.
   */
  private View viewSource;

  @UiThread
  public PreferentialTransferActivity_ViewBinding(PreferentialTransferActivity target) {
    // The decor view is the default root, so the content view must already be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferentialTransferActivity_ViewBinding(final PreferentialTransferActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view must be a CleanableEditView, or findRequiredViewAsType throws along with a
    // missing-id case.
    target.edtiEt = Utils.findRequiredViewAsType(source, R.id.edti_et, "field 'edtiEt'", CleanableEditView.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    viewCopyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_now_btn, "field 'viewNowBtn' and method 'onViewClicked'");
    target.viewNowBtn = Utils.castView(view, R.id.view_now_btn, "field 'viewNowBtn'", Button.class);
    viewViewNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Although tvRightIcon is a FrameLayout, it is made clickable here and reports to the same
    // onViewClicked(View) as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_right_icon, "field 'tvRightIcon' and method 'onViewClicked'");
    target.tvRightIcon = Utils.castView(view, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    viewTvRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The root gets its own listener that calls the no-argument onViewClicked() overload. With the
    // default constructor this root is the decor view, so taps that no clickable child consumes
    // end up here.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialTransferActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.edtiEt = null;
    target.copyBtn = null;
    target.viewNowBtn = null;
    target.tvRight = null;
    target.tvRightIcon = null;

    // Listeners are removed through these stored references, including the root's, because the
    // activity fields were nulled just above.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewCopyBtn.setOnClickListener(null);
    viewCopyBtn = null;
    viewViewNowBtn.setOnClickListener(null);
    viewViewNowBtn = null;
    viewTvRightIcon.setOnClickListener(null);
    viewTvRightIcon = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
