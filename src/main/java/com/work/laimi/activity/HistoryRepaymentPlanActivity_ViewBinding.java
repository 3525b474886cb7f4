/*
 * Looks up each view of the history plan screen under a root view, stores it in
 * HistoryRepaymentPlanActivity's fields and routes the left arrow to onViewClicked.
 * ButterKnife.bind(this) in the activity's initView leads here. The lookups fail when a required
 * id is absent from the layout. unbind later clears every field and detaches the arrow's listener,
 * and calling it a second time throws.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class HistoryRepaymentPlanActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private HistoryRepaymentPlanActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View viewTvLeft;

  @UiThread
  public HistoryRepaymentPlanActivity_ViewBinding(HistoryRepaymentPlanActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryRepaymentPlanActivity_ViewBinding(final HistoryRepaymentPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the view is missing, naming both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked and drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
    target.cardCodeTv = Utils.findRequiredViewAsType(source, R.id.cardCode_tv, "field 'cardCodeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRepaymentPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind hit the check above and
    // throw.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.ivImage = null;
    target.tvBankName = null;
    target.llBankInfo = null;
    target.cardCodeTv = null;
    target.recyclerView = null;

    // Removing the listener stops the view from calling back into an unbound activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
