/*
 * Binds the repayment-plan screen's views to the activity's fields and routes clicks on seven
 * views to the activity's single onViewClicked(View) handler. The clicked view is passed in so
 * that one handler can tell the views apart. The constructor finds each view in the source tree,
 * casts it to the field's type and attaches a debouncing click listener. unbind() later nulls
 * every field the constructor set and detaches those listeners. The constructor must run before
 * unbind(), and unbind() may run only once per binding.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class AddRePaymentPlanActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private AddRePaymentPlanActivity target;

  /**
   * Clickable views are kept here only so unbind() can detach their listeners.
   */
  private View tvLeftView;

  private View tvCardMoneyReserveTitleView;

  private View btnSignView;

  private View onStartTimeBtView;

  private View onEndTimeBtView;

  private View cityBtView;

  private View settBtView;

  /**
   * Binds against the whole window decor view, so the content view must already be set and every
   * bound id must exist somewhere in the window.
   */
  @UiThread
  public AddRePaymentPlanActivity_ViewBinding(AddRePaymentPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing, and each cast throws if the view has another type.
   * The description strings name the field or method in that error message.
   */
  @UiThread
  public AddRePaymentPlanActivity_ViewBinding(final AddRePaymentPlanActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.cardCodeTv = Utils.findRequiredViewAsType(source, R.id.cardCode_tv, "field 'cardCodeTv'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.repTimeTv = Utils.findRequiredViewAsType(source, R.id.repTime_tv, "field 'repTimeTv'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvCardMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_money_title, "field 'tvCardMoneyTitle'", TextView.class);
    target.etCardMoneyTotal = Utils.findRequiredViewAsType(source, R.id.et_card_money_total, "field 'etCardMoneyTotal'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_card_money_reserve_title, "field 'tvCardMoneyReserveTitle' and method 'onViewClicked'");
    target.tvCardMoneyReserveTitle = Utils.castView(view, R.id.tv_card_money_reserve_title, "field 'tvCardMoneyReserveTitle'", TextView.class);
    tvCardMoneyReserveTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCardMoneyReserve = Utils.findRequiredViewAsType(source, R.id.et_card_money_reserve, "field 'etCardMoneyReserve'", EditText.class);
    target.tvCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_city_title, "field 'tvCityTitle'", TextView.class);
    target.tvCityText = Utils.findRequiredViewAsType(source, R.id.tv_city_text, "field 'tvCityText'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onStartTime_bt, "field 'onStartTimeBt' and method 'onViewClicked'");
    target.onStartTimeBt = Utils.castView(view, R.id.onStartTime_bt, "field 'onStartTimeBt'", RelativeLayout.class);
    onStartTimeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onEndTime_bt, "field 'onEndTimeBt' and method 'onViewClicked'");
    target.onEndTimeBt = Utils.castView(view, R.id.onEndTime_bt, "field 'onEndTimeBt'", RelativeLayout.class);
    onEndTimeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // city_bt and sett_bt are bound for clicks only. No activity field receives them, so
    // cityBtView and settBtView are the only references the binding keeps.
    view = Utils.findRequiredView(source, R.id.city_bt, "method 'onViewClicked'");
    cityBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sett_bt, "method 'onViewClicked'");
    settBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields first and then removes the click listeners. After this the
   * activity no longer holds the views, and the views no longer hold the activity through their
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddRePaymentPlanActivity target = this.target;
    // A repeated call throws here instead of failing later on the already-nulled listener
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.ivImage = null;
    target.tvBankName = null;
    target.cardCodeTv = null;
    target.tvBillTime = null;
    target.repTimeTv = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCardMoneyTitle = null;
    target.etCardMoneyTotal = null;
    target.tvCardMoneyReserveTitle = null;
    target.etCardMoneyReserve = null;
    target.tvCityTitle = null;
    target.tvCityText = null;
    target.tvBeizhu = null;
    target.btnSign = null;
    target.onStartTimeBt = null;
    target.onEndTimeBt = null;

    // Listeners are removed through the binding's own references because the target's fields were
    // just cleared. The city and settings views never had an activity field at all.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvCardMoneyReserveTitleView.setOnClickListener(null);
    tvCardMoneyReserveTitleView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    onStartTimeBtView.setOnClickListener(null);
    onStartTimeBtView = null;
    onEndTimeBtView.setOnClickListener(null);
    onEndTimeBtView = null;
    cityBtView.setOnClickListener(null);
    cityBtView = null;
    settBtView.setOnClickListener(null);
    settBtView = null;
  }
}
