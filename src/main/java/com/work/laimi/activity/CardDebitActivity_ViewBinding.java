/*
 * Binds CardDebitActivity's view fields to the views under one root view, and sends clicks on five
 * of them to the activity's onViewClicked(View). The one-argument constructor uses the window's
 * decor view as that root. Each lookup throws when its id is missing or the view has the wrong
 * type. unbind() reverses the binding: it clears the activity's fields, then removes the click
 * listeners through the references this class keeps. A second call to unbind() throws.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CardDebitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects that it
   * has already run.
   */
  private CardDebitActivity target;

  /**
   * Separate references to the five clickable views, so unbind() can still remove their listeners
   * after it has nulled the activity's own fields.
   */
  private View tvLeftView;
  private View hkLlBtView;
  private View llCardInfoBtView;
  private View llAddCardBtView;
  private View bzRlBtView;

  @UiThread
  public CardDebitActivity_ViewBinding(CardDebitActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDebitActivity_ViewBinding(final CardDebitActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler method, and appears in the exception
    // thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to the activity's
    // single shared handler, which tells the buttons apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Finds and casts in one step; throws when the view is absent or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    target.cardImgBg = Utils.findRequiredViewAsType(source, R.id.card_img_bg, "field 'cardImgBg'", ImageView.class);
    target.tvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tvBankTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hk_ll_bt, "field 'hkLlBt' and method 'onViewClicked'");
    target.hkLlBt = Utils.castView(view, R.id.hk_ll_bt, "field 'hkLlBt'", LinearLayout.class);
    hkLlBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_info_bt, "field 'llCardInfoBt' and method 'onViewClicked'");
    target.llCardInfoBt = Utils.castView(view, R.id.ll_card_info_bt, "field 'llCardInfoBt'", RelativeLayout.class);
    llCardInfoBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_card_bt, "field 'llAddCardBt' and method 'onViewClicked'");
    target.llAddCardBt = Utils.castView(view, R.id.ll_add_card_bt, "field 'llAddCardBt'", RelativeLayout.class);
    llAddCardBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jianIv = Utils.findRequiredViewAsType(source, R.id.jian_iv, "field 'jianIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bz_rl_bt, "field 'bzRlBt' and method 'onViewClicked'");
    target.bzRlBt = Utils.castView(view, R.id.bz_rl_bt, "field 'bzRlBt'", RelativeLayout.class);
    bzRlBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local first, so the field can be nulled before the activity's
    // fields are cleared.
    CardDebitActivity target = this.target;
    // Unbinding twice is treated as an error rather than a no-op.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops every view reference the constructor stored on the activity.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.cardImgBg = null;
    target.tvBankTitle = null;
    target.hkLlBt = null;
    target.llCardInfoBt = null;
    target.ivImage = null;
    target.llAddCardBt = null;
    target.jianIv = null;
    target.bzRlBt = null;
    target.remarkTv = null;
    target.llContent = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    hkLlBtView.setOnClickListener(null);
    hkLlBtView = null;
    llCardInfoBtView.setOnClickListener(null);
    llCardInfoBtView = null;
    llAddCardBtView.setOnClickListener(null);
    llAddCardBtView = null;
    bzRlBtView.setOnClickListener(null);
    bzRlBtView = null;
  }
}
