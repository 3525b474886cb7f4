/*
 * Binds MineCardRateActivity's view fields by id under a source view and sends clicks on both the
 * back view and the banner to onViewClicked. unbind nulls every field and removes both listeners.
 * A second unbind call throws because the target reference is cleared on the first.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class MineCardRateActivity_ViewBinding implements Unbinder {
  private MineCardRateActivity target;

  /**
   * Kept, like ivBannerView, so that unbind can detach listeners after the activity's own fields
   * are nulled.
   */
  private View tvLeftView;

  private View ivBannerView;

  @UiThread
  public MineCardRateActivity_ViewBinding(MineCardRateActivity target) {
    // The window's decor view is the lookup root, so this needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCardRateActivity_ViewBinding(final MineCardRateActivity target, View source) {
    this.target = target;

    View view;
    // The uncast view is kept so the same reference can fill the field and take the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    // The banner gets the same lookup, cast and debounced forwarding as the back view.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both containers are bound without listeners. The fragment goes into fl_content.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCardRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.ivBanner = null;
    target.flContent = null;
    target.llContent = null;

    // Listeners are removed through the saved references, because the activity fields were nulled
    // just above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
  }
}
