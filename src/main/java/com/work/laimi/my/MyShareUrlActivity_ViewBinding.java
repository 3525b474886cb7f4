/*
 * Finds views of the activity's layout in a root view, stores five of them in the activity's
 * fields, and routes clicks from nine views to the activity's single onClick(View) handler, which
 * tells them apart by the view it is passed. The one-argument constructor uses the activity
 * window's decor view as the root, so it must run after the activity's content view is set. Each
 * clicked view is also kept in a private field so unbind() can later detach its listener. unbind()
 * then clears the activity's fields, and a second call throws IllegalStateException.
 */
package com.work.laimi.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class MyShareUrlActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(); a null here is how a repeated
   * unbind() is detected.
   */
  private MyShareUrlActivity target;

  /**
   * Each viewXxx field holds a view that received a click listener, kept only so unbind() can
   * remove that listener; the last seven are never handed to the activity.
   */
  private View viewTvLeft;

  private View viewZz;

  private View viewTxtFinish;

  private View viewBtnCopy;

  private View viewBtnInvite;

  private View viewCopyFriendsQq;

  private View viewCopyFriendsCicleZone;

  private View viewCopyFriendsCicleBtn;

  private View viewCopyFriendsBtn;

  @UiThread
  public MyShareUrlActivity_ViewBinding(MyShareUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareUrlActivity_ViewBinding(final MyShareUrlActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException, naming the description string, when
    // the id is missing from source, so a layout lacking one of these ids fails here rather than
    // at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_left is both a field and a click source: it is found once as a plain View, and castView
    // then checks that it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    viewTvLeft = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // dispatched, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view with id view_zz is stored in maskView as a plain View with no cast, and it also
    // forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.view_zz, "field 'zz' and method 'onClick'");
    target.maskView = view;
    viewZz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // From here on the views are only click sources: the description names just the method, and
    // the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onClick'");
    viewTxtFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClick'");
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onClick'");
    viewCopyFriendsQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onClick'");
    viewCopyFriendsCicleZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "method 'onClick'");
    viewCopyFriendsCicleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_btn, "method 'onClick'");
    viewCopyFriendsBtn = view;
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
    // target is read and nulled first, so a second unbind() finds null and throws instead of
    // touching fields that are already cleared.
    MyShareUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_left = null;
    target.recyclerView = null;
    target.maskView = null;
    target.llShare = null;

    // Detaching each listener drops the anonymous class's reference to the activity, and nulling
    // the field releases the view.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewZz.setOnClickListener(null);
    viewZz = null;
    viewTxtFinish.setOnClickListener(null);
    viewTxtFinish = null;
    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewCopyFriendsQq.setOnClickListener(null);
    viewCopyFriendsQq = null;
    viewCopyFriendsCicleZone.setOnClickListener(null);
    viewCopyFriendsCicleZone = null;
    viewCopyFriendsCicleBtn.setOnClickListener(null);
    viewCopyFriendsCicleBtn = null;
    viewCopyFriendsBtn.setOnClickListener(null);
    viewCopyFriendsBtn = null;
  }
}
