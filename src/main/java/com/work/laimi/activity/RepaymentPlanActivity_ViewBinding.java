/*
 * Connects RepaymentPlanActivity's view fields to the views of its layout and routes clicks to its
 * onViewClicked. The constructor looks up each id under a root view, casts it to the field's type
 * and stores it on the target. The three clickable views also get a debounced listener and are
 * kept in fields here so that unbind can detach them. unbind clears every field and listener, and
 * a second call throws.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class RepaymentPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RepaymentPlanActivity target;

  private View tvLeftView;

  private View btnSignView;

  private View lshkTvView;

  @UiThread
  public RepaymentPlanActivity_ViewBinding(RepaymentPlanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentPlanActivity_ViewBinding(final RepaymentPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error; the view it returns serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debounced listener drops further clicks until the first one has been handled, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for the views
    // that get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardCodeTv = Utils.findRequiredViewAsType(source, R.id.cardCode_tv, "field 'cardCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lshk_tv, "field 'lshkTv' and method 'onViewClicked'");
    target.lshkTv = Utils.castView(view, R.id.lshk_tv, "field 'lshkTv'", TextView.class);
    lshkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentPlanActivity target = this.target;
    // The target field doubles as the cleared flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.ivImage = null;
    target.tvBankName = null;
    target.llBankInfo = null;
    target.btnSign = null;
    target.cardCodeTv = null;
    target.lshkTv = null;
    target.imgIv = null;
    target.recyclerView = null;

    // Listeners are detached so the views no longer refer back to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    lshkTvView.setOnClickListener(null);
    lshkTvView = null;
  }
}
