/*
 * Connects the views of HistoryRepaymentPlanDetailsActivity's layout to that activity's fields.
 * The constructor looks up each view by id in source, assigns it to the matching field, and wires
 * the back button and one action button to target.onViewClicked. unbind reverses all of this,
 * clearing every field and both listeners, and may run only once. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set when it
 * runs.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class HistoryRepaymentPlanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private HistoryRepaymentPlanDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewTvLeft;

  private View viewTddfTvBt;

  @UiThread
  public HistoryRepaymentPlanDetailsActivity_ViewBinding(HistoryRepaymentPlanDetailsActivity target) {
    // The decor view contains the whole window, so any id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryRepaymentPlanDetailsActivity_ViewBinding(final HistoryRepaymentPlanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing. A removed or
    // renamed view therefore fails at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both wired buttons call the same onViewClicked, which tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if the layout's view is not
    // of the field's type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
    target.cardCodeTv = Utils.findRequiredViewAsType(source, R.id.cardCode_tv, "field 'cardCodeTv'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    target.tvShouxu = Utils.findRequiredViewAsType(source, R.id.tv_shouxu, "field 'tvShouxu'", TextView.class);
    target.tvShouxuMoney = Utils.findRequiredViewAsType(source, R.id.tv_shouxu_money, "field 'tvShouxuMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'tvUnpaid'", TextView.class);
    target.tvUnpaidTitle = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_title, "field 'tvUnpaidTitle'", TextView.class);
    target.cardCodeTv2 = Utils.findRequiredViewAsType(source, R.id.cardCode_tv2, "field 'cardCodeTv2'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.returnTimesTv = Utils.findRequiredViewAsType(source, R.id.returnTimes_tv, "field 'returnTimesTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    target.planBeginTv = Utils.findRequiredViewAsType(source, R.id.planBegin_tv, "field 'planBeginTv'", TextView.class);
    target.repTimeTv = Utils.findRequiredViewAsType(source, R.id.repTime_tv, "field 'repTimeTv'", TextView.class);
    target.returnAmtTv = Utils.findRequiredViewAsType(source, R.id.returnAmt_tv, "field 'returnAmtTv'", TextView.class);
    target.statesStrTv = Utils.findRequiredViewAsType(source, R.id.statesStr_tv, "field 'statesStrTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This button has no field; its view is stored only so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.tddf_tv_bt, "method 'onViewClicked'");
    viewTddfTvBt = view;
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
    HistoryRepaymentPlanDetailsActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old view tree.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.ivImage = null;
    target.tvBankName = null;
    target.llBankInfo = null;
    target.cardCodeTv = null;
    target.llHead = null;
    target.tvShouxu = null;
    target.tvShouxuMoney = null;
    target.tvMoney = null;
    target.tvMoneyTitle = null;
    target.tvCardTitle = null;
    target.tvUnpaid = null;
    target.tvUnpaidTitle = null;
    target.cardCodeTv2 = null;
    target.llContent = null;
    target.returnTimesTv = null;
    target.amountTv = null;
    target.sv = null;
    target.planBeginTv = null;
    target.repTimeTv = null;
    target.returnAmtTv = null;
    target.statesStrTv = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTddfTvBt.setOnClickListener(null);
    viewTddfTvBt = null;
  }
}
