/*
 * Connects an AddressEditActivity to its layout. The constructor finds each required view under a
 * root view and stores it in the activity's fields. Clicks on four of those views (tvLeft,
 * tvCommit, rlAdres and rlSet) all go to the activity's onViewClicked. Those four views are also
 * kept in this object's own fields so that unbind can detach their listeners. The constructor must
 * run first, on the UI thread. unbind may then be called once to clear everything.
 */
package com.work.laimi.AbroadMall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddressEditActivity target;

  /**
   * The clickable views are held here as well as in the activity, because unbind nulls the
   * activity's fields before it removes these listeners.
   */
  private View viewTvLeft;

  private View viewTvCommit;

  private View viewRlAdres;

  private View viewRlSet;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The window's decor view is the search root, so any view in the activity's content tree can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched first as a plain View so that one reference can be cast into the field
    // and also receive the click listener. A missing id throws with this description string.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this handler, and the view passed in tells the activity
        // which one was tapped.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAdres = Utils.findRequiredViewAsType(source, R.id.tvAdres, "field 'tvAdres'", TextView.class);
    target.tvr3 = Utils.findRequiredViewAsType(source, R.id.tvr3, "field 'tvr3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.etPerson, "field 'etPerson'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAd = Utils.findRequiredViewAsType(source, R.id.etAd, "field 'etAd'", EditText.class);
    target.sheng = Utils.findRequiredViewAsType(source, R.id.sheng, "field 'sheng'", EditText.class);
    target.shi = Utils.findRequiredViewAsType(source, R.id.shi, "field 'shi'", EditText.class);
    target.qu = Utils.findRequiredViewAsType(source, R.id.qu, "field 'qu'", EditText.class);
    // Same pattern as tvLeft: the field is bound, the view is kept for unbind, and the click goes
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlAdres, "field 'rlAdres' and method 'onViewClicked'");
    target.rlAdres = Utils.castView(view, R.id.rlAdres, "field 'rlAdres'", RelativeLayout.class);
    viewRlAdres = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llssq = Utils.findRequiredViewAsType(source, R.id.llssq, "field 'llssq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlSet, "field 'rlSet' and method 'onViewClicked'");
    target.rlSet = Utils.castView(view, R.id.rlSet, "field 'rlSet'", RelativeLayout.class);
    viewRlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so that the guard above trips on any later call.
    this.target = null;

    // Dropping the activity's references lets its views be released after unbind.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvAdres = null;
    target.tvr3 = null;
    target.tvCommit = null;
    target.etPerson = null;
    target.etPhone = null;
    target.etAd = null;
    target.sheng = null;
    target.shi = null;
    target.qu = null;
    target.rlAdres = null;
    target.llssq = null;
    target.rlSet = null;

    // Removing the listeners stops the views from holding anonymous classes that refer back to the
    // activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewRlAdres.setOnClickListener(null);
    viewRlAdres = null;
    viewRlSet.setOnClickListener(null);
    viewRlSet = null;
  }
}
