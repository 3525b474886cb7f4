/*
 * Binds the views of a PreRePaymentPlanActivity layout into that activity's fields and routes
 * clicks on three of them to its onViewClicked(View) method. The constructor looks up each
 * required view by id under a root view, casts it, and assigns it to the target. It also keeps the
 * three clickable views in its own fields so that unbind can detach their listeners after the
 * target's fields are gone. unbind must follow a completed binding and can run only once, since it
 * clears target first and throws if target is already null.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class PreRePaymentPlanActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private PreRePaymentPlanActivity target;

  /**
   * Kept here, apart from target.tvLeft, so unbind can still reach this view to remove its
   * listener after the activity field is nulled.
   */
  private View viewTvLeft;

  private View viewBtnSign;

  private View viewBtnSign2;

  @UiThread
  public PreRePaymentPlanActivity_ViewBinding(PreRePaymentPlanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreRePaymentPlanActivity_ViewBinding(final PreRePaymentPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and throws if the view is
    // missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvShouxu = Utils.findRequiredViewAsType(source, R.id.tv_shouxu, "", TextView.class);
    target.tvShouxuMoney = Utils.findRequiredViewAsType(source, R.id.tv_shouxu_money, "", TextView.class);
    target.tvYuliuMoney = Utils.findRequiredViewAsType(source, R.id.tv_yuliu_money, "", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // All three click listeners call the same onViewClicked(View), so the activity must tell the
    // buttons apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign2, "field 'btnSign2' and method 'onViewClicked'");
    target.btnSign2 = Utils.castView(view, R.id.btn_sign2, "field 'btnSign2'", Button.class);
    viewBtnSign2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.cardCodeTv = Utils.findRequiredViewAsType(source, R.id.cardCode_tv, "field 'cardCodeTv'", TextView.class);
    target.returnTimesTv = Utils.findRequiredViewAsType(source, R.id.returnTimes_tv, "field 'returnTimesTv'", TextView.class);
    target.repTimeTv = Utils.findRequiredViewAsType(source, R.id.repTime_tv, "field 'repTimeTv'", TextView.class);
    target.billTimeTv = Utils.findRequiredViewAsType(source, R.id.billTime_tv, "field 'billTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreRePaymentPlanActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing listener fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks this binding as spent even if a later step
    // throws.
    this.target = null;

    // Every bound field is nulled so the activity no longer holds references to views after
    // teardown.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.tvMoneyTitle = null;
    target.tvMoney = null;
    target.tvCardTitle = null;
    target.tvShouxu = null;
    target.tvShouxuMoney = null;
    target.tvYuliuMoney = null;
    target.recyclerView = null;
    target.btnSign = null;
    target.btnSign2 = null;
    target.llBottom = null;
    target.cardCodeTv = null;
    target.returnTimesTv = null;
    target.repTimeTv = null;
    target.billTimeTv = null;

    // Listeners are removed through the stored views because the target fields are already null,
    // and this drops each anonymous listener's reference to the activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
    viewBtnSign2.setOnClickListener(null);
    viewBtnSign2 = null;
  }
}
