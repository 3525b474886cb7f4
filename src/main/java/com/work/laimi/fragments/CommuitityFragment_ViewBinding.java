/*
 * Binds the view fields of a CommuitityFragment to views found by id in its inflated layout, and
 * clears them again. The constructor looks up each required view and casts it to its field's type.
 * unbind nulls every field the constructor set, and it works only once per binding.
 */
package com.work.laimi.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.laimi.R;
import com.work.laimi.widget.indicator.MagicIndicator;

public class CommuitityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private CommuitityFragment target;

  @UiThread
  public CommuitityFragment_ViewBinding(CommuitityFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong class, the lookup fails, and the quoted field
    // name goes into the error message.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewpager'", ViewPager.class);
    // viewZz is a plain View, so this lookup needs no cast.
    target.viewZz = Utils.findRequiredView(source, R.id.view_zz, "field 'viewZz'");
    target.copyFriendsCicleBtn = Utils.findRequiredViewAsType(source, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn'", TextView.class);
    target.copyFriendsBtn = Utils.findRequiredViewAsType(source, R.id.copy_friends_btn, "field 'copyFriendsBtn'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.copyFriendsQq = Utils.findRequiredViewAsType(source, R.id.copy_friends_qq, "field 'copyFriendsQq'", TextView.class);
    target.copyFriendsCicleZone = Utils.findRequiredViewAsType(source, R.id.copy_friends_cicle_zone, "field 'copyFriendsCicleZone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuitityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call hits the
    // check above.
    this.target = null;

    target.tabBar = null;
    target.viewpager = null;
    target.viewZz = null;
    target.copyFriendsCicleBtn = null;
    target.copyFriendsBtn = null;
    target.llShare = null;
    target.copyFriendsQq = null;
    target.copyFriendsCicleZone = null;
  }
}
