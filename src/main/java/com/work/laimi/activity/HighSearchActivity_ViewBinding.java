/*
 * Connects HighSearchActivity's ten view fields to views under a root view: a title, the back
 * text, two check boxes, five edit texts and a search text. This binding attaches no click
 * listeners, so unbind only clears the target and nulls the fields. Like the other bindings,
 * unbind works once.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class HighSearchActivity_ViewBinding implements Unbinder {
  private HighSearchActivity target;

  @UiThread
  public HighSearchActivity_ViewBinding(HighSearchActivity target) {
    // The decor view contains the layout only after setContentView, so this constructor must run
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target need not be final here, since no anonymous listener captures it.
   */
  @UiThread
  public HighSearchActivity_ViewBinding(HighSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is missing or the view is not the declared type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.cb_tm = Utils.findRequiredViewAsType(source, R.id.cb_tm, "field 'cb_tm'", CheckBox.class);
    target.cb_bm = Utils.findRequiredViewAsType(source, R.id.cb_bm, "field 'cb_bm'", CheckBox.class);
    target.et_start = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'et_start'", EditText.class);
    target.et_end = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'et_end'", EditText.class);
    target.et_start1 = Utils.findRequiredViewAsType(source, R.id.et_start1, "field 'et_start1'", EditText.class);
    target.et_end1 = Utils.findRequiredViewAsType(source, R.id.et_end1, "field 'et_end1'", EditText.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighSearchActivity target = this.target;
    // The cleared target marks this binding as already unbound, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.tvTitle = null;
    target.tv_left = null;
    target.cb_tm = null;
    target.cb_bm = null;
    target.et_start = null;
    target.et_end = null;
    target.et_start1 = null;
    target.et_end1 = null;
    target.et_keyword = null;
    target.tv_search = null;
  }
}
