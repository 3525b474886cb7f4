/*
 * Connects AbroadMallActivity's annotated fields to views found under a root view, and routes
 * clicks on tv_left to onViewClicked. unbind undoes all of this once. A view that is absent from
 * the root makes Utils throw, using the description string that names the field.
 */
package com.work.laimi.AbroadMall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;
import com.work.laimi.widget.CaiNiaoRadioGroup;

public class AbroadMallActivity_ViewBinding implements Unbinder {
  private AbroadMallActivity target;

  private View tvLeftView;

  @UiThread
  public AbroadMallActivity_ViewBinding(AbroadMallActivity target) {
    // With one argument, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadMallActivity_ViewBinding(final AbroadMallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // This view is kept separately so that unbind can remove its click listener.
    tvLeftView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", CaiNiaoRadioGroup.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadMallActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rg = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;

    // Removing the listener releases the anonymous listener, which captured target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
