/*
 * Binds ExchangeRateActivity's five annotated fields to views found under a root view and sends
 * clicks on tvLeft and tvSearch to the activity's onClick. Those two clickable views are kept in
 * this object so that unbind can remove their listeners. unbind must come after the constructor
 * and may run only once.
 */
package com.work.laimi.AbroadMall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;

public class ExchangeRateActivity_ViewBinding implements Unbinder {
  private ExchangeRateActivity target;

  private View viewTvLeft;

  private View viewTvSearch;

  @UiThread
  public ExchangeRateActivity_ViewBinding(ExchangeRateActivity target) {
    // The window's decor view is the search root, so every view in the content tree is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRateActivity_ViewBinding(final ExchangeRateActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_left throws with this description instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // Repeat taps in quick succession are suppressed before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that only need a field, not a listener, are found and cast in one step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRateActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvSearch = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
