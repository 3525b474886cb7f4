/*
 * Looks up the card number TextView and the content RelativeLayout in a given view and stores them
 * on an AutoBankCardSwitchAdapter, then clears them again on unbind. The lookups use
 * findRequiredViewAsType, which fails when an id is missing or has another type.
 */
package com.work.laimi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class AutoBankCardSwitchAdapter_ViewBinding implements Unbinder {
  private AutoBankCardSwitchAdapter target;

  @UiThread
  public AutoBankCardSwitchAdapter_ViewBinding(AutoBankCardSwitchAdapter target, View source) {
    this.target = target;

    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoBankCardSwitchAdapter target = this.target;
    // target is nulled on the first unbind, so a second call throws, and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNumber = null;
    target.rlContent = null;
  }
}
