/*
 * Binds PointRobbingActivity's header texts, list, refresh layout and recy_times views by id, and
 * makes tv_left clickable. Only tv_left gets a debounced listener, and it calls the no-argument
 * onViewClicked because there is a single clickable view. unbind nulls the bound fields, detaches
 * that listener and throws if called again.
 */
package com.work.laimi.activity;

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

public class PointRobbingActivity_ViewBinding implements Unbinder {
  private PointRobbingActivity target;

  private View viewTvLeft;

  @UiThread
  public PointRobbingActivity_ViewBinding(PointRobbingActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRobbingActivity_ViewBinding(final PointRobbingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Stored so unbind can detach the listener after target.tvLeft has been cleared.
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyTimes = Utils.findRequiredViewAsType(source, R.id.recy_times, "field 'recyTimes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRobbingActivity target = this.target;
    // target is nulled on the first call, so repeat calls end here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.recyTimes = null;

    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
  }
}
