/*
 * Binds eight views of the activity's layout by looking them up in a root view and storing them in
 * the activity's fields. Only the view with id get_old_sms gets a click listener, and it calls the
 * activity's onViewClicked() with no arguments. The one-argument constructor takes the root from
 * the activity window's decor view, so the content view must already be set. unbind() clears the
 * fields and detaches that listener, and a repeat call throws IllegalStateException.
 */
package com.work.laimi.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  private View viewGetOldSms;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // edt_money is checked only as a TextView, so any TextView subclass under that id passes the
    // type check.
    target.edt_money = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edt_money'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.etOldpsd = Utils.findRequiredViewAsType(source, R.id.et_oldpsd, "field 'etOldpsd'", TextInputEditText.class);
    target.etNewpsdSure = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure, "field 'etNewpsdSure'", TextInputEditText.class);
    target.etNewpsdSure1 = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure1, "field 'etNewpsdSure1'", TextInputEditText.class);
    // onViewClicked() receives no view, so it cannot tell click sources apart; get_old_sms is the
    // only view wired to it here.
    view = Utils.findRequiredView(source, R.id.get_old_sms, "method 'onViewClicked'");
    viewGetOldSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwardActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind() throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_head = null;
    target.tv_left = null;
    target.tv_title = null;
    target.edt_money = null;
    target.tv_commit = null;
    target.etOldpsd = null;
    target.etNewpsdSure = null;
    target.etNewpsdSure1 = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewGetOldSms.setOnClickListener(null);
    viewGetOldSms = null;
  }
}
