/*
 * Connects AbroadMallDetailActivity's annotated fields to views found under a root view. Clicks on
 * tv_left, tvDel, tvAdd and tvGo all go to the one onViewClicked method, which tells them apart by
 * view id. Each clickable view is also kept in its own field so unbind can detach its listener.
 * unbind then nulls every bound field and the target, and it refuses to run twice.
 */
package com.work.laimi.AbroadMall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;

public class AbroadMallDetailActivity_ViewBinding implements Unbinder {
  private AbroadMallDetailActivity target;

  private View tvLeftView;

  private View tvDelView;

  private View tvAddView;

  private View tvGoView;

  @UiThread
  public AbroadMallDetailActivity_ViewBinding(AbroadMallDetailActivity target) {
    // With one argument, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadMallDetailActivity_ViewBinding(final AbroadMallDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string shows up in the exception if tv_left is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The same debounced handler pattern is repeated for tvDel, tvAdd and tvGo. All four call the
    // one target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are found and cast in a single call, and no reference to them
    // is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMallname = Utils.findRequiredViewAsType(source, R.id.tvMallname, "field 'tvMallname'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // tvDel is fetched as a plain View first so that it can be stored in tvDelView and given a
    // listener before the typed cast.
    view = Utils.findRequiredView(source, R.id.tvDel, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tvDel, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGo, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tvGo, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recyclerView and refreshLayout are bound even though none of the target's shown code uses
    // them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadMallDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity does not keep holding views after unbind.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvMallname = null;
    target.ivSelect = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDel = null;
    target.tvPrice2 = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvMark = null;
    target.tvGo = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each clickable view drops its listener, which captured target, and then its field here is
    // cleared.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
