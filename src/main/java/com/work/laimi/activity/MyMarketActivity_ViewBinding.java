/*
 * Connects MyMarketActivity's fields to its layout's views and sends clicks on the back view and
 * the two person views to onViewClicked, where the view id tells them apart. Every lookup is
 * required, so the layout must contain each id. unbind clears the seven fields and the three
 * listeners, and it may be called only once.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class MyMarketActivity_ViewBinding implements Unbinder {
  private MyMarketActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View viewTvLeft;

  private View viewOnePersonTv;

  private View viewTwoPersonTv;

  @UiThread
  public MyMarketActivity_ViewBinding(MyMarketActivity target) {
    // Searches under the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMarketActivity_ViewBinding(final MyMarketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // Debounced: a click that comes too soon after another is dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.yaoqingrenTv = Utils.findRequiredViewAsType(source, R.id.yaoqingren_tv, "field 'yaoqingrenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_person_tv, "field 'onePersonTv' and method 'onViewClicked'");
    target.onePersonTv = Utils.castView(view, R.id.one_person_tv, "field 'onePersonTv'", TextView.class);
    viewOnePersonTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_person_tv, "field 'twoPersonTv' and method 'onViewClicked'");
    target.twoPersonTv = Utils.castView(view, R.id.two_person_tv, "field 'twoPersonTv'", TextView.class);
    viewTwoPersonTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMarketActivity target = this.target;
    // Setting target to null first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.numTv = null;
    target.yaoqingrenTv = null;
    target.onePersonTv = null;
    target.twoPersonTv = null;
    target.mListView = null;

    // Detaching the listeners removes the views' references to the activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewOnePersonTv.setOnClickListener(null);
    viewOnePersonTv = null;
    viewTwoPersonTv.setOnClickListener(null);
    viewTwoPersonTv = null;
  }
}
