/*
 * Binds the header, list and refresh views of a HomeFragment, and sends clicks on two title-bar
 * views to the fragment's onViewClicked. That handler receives the clicked view, so it can tell
 * the two apart. The binding keeps both clickable views in fields because unbind has to detach
 * their listeners. unbind then nulls the fragment's fields and drops the listeners, and a second
 * call throws.
 */
package com.work.laimi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listeners from these two views.
   */
  private View titleContent2View;
  private View rightView2;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The quoted method name goes into the error message if tv_title_content2 is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_title_content2, "method 'onViewClicked'");
    titleContent2View = view;
    // The debouncing listener ignores quick repeat taps. It also captures target, so the fragment
    // stays reachable through this view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "method 'onViewClicked'");
    rightView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgHead2 = null;
    target.homeRecyclerView = null;
    target.refreshLayout = null;

    // If the listeners stayed attached, they would keep the unbound fragment reachable through its
    // views.
    titleContent2View.setOnClickListener(null);
    titleContent2View = null;
    rightView2.setOnClickListener(null);
    rightView2 = null;
  }
}
