/*
 * Connects SearchResultActivity's annotated view fields to views found under a source view, and
 * wires the back-to-top icon to the activity's onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that source. Each field is looked up with findRequiredView,
 * which fails when the id is absent, and then cast to the field's declared type. unbind reverses
 * this: it nulls every field set here, detaches the icon's listener, and throws if called a second
 * time.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.widget.AutoClearEditText;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as released.
   */
  private SearchResultActivity target;

  /**
   * Kept only so that unbind can remove the click listener this view receives.
   */
  private View viewRightIcon;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bg_head, "field 'bg_head'");
    target.bg_head = Utils.castView(view, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AutoClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zero, "field 'tv_zero'");
    target.tv_zero = Utils.castView(view, R.id.tv_zero, "field 'tv_zero'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // right_icon is both a field and a click source, so it is stored in viewRightIcon as well as
    // on the target.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    viewRightIcon = view;
    // DebouncingOnClickListener forwards through doClick and drops a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = Utils.castView(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Copying target first and then nulling the field makes a second unbind fail at once instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_head = null;
    target.tvTitle = null;
    target.tv_left = null;
    target.tvRight = null;
    target.tv_zero = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.recyclerView = null;
    target.rightIcon = null;
    target.refreshLayout = null;

    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
  }
}
