/*
 * Binds the views of a BindActivity layout into the activity's fields and attaches click handlers,
 * then undoes both in unbind. The constructor looks up each view under the given root view, stores
 * it into the matching target field, and routes clicks on the two clickable views to
 * target.onViewClicked through a debouncing listener. unbind clears the target fields and detaches
 * those listeners, and may run only once.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class BindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindActivity target;

  /**
   * Held only so unbind can remove its click listener later.
   */
  private View tvLeftView;
private View tvSetPsdView;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.etOldpsd = Utils.findRequiredViewAsType(source, R.id.et_oldpsd, "field 'etOldpsd'", TextInputEditText.class);
    target.getOldSms = Utils.findRequiredViewAsType(source, R.id.get_old_sms, "field 'getOldSms'", TextView.class);
    target.etNewpsdSure = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure, "field 'etNewpsdSure'", TextInputEditText.class);
    target.etNewpsdSure1 = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure1, "field 'etNewpsdSure1'", TextInputEditText.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // tv_setpsd gets a click listener but no field on the target, so this binding keeps the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_setpsd, "method 'onViewClicked'");
    tvSetPsdView = view;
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
    BindActivity target = this.target;
    // A second call throws rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.txtOne = null;
    target.etOldpsd = null;
    target.getOldSms = null;
    target.etNewpsdSure = null;
    target.etNewpsdSure1 = null;
    target.tip = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSetPsdView.setOnClickListener(null);
    tvSetPsdView = null;
  }
}
