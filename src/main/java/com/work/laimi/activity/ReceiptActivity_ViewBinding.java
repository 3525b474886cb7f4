/*
 * Connects ReceiptActivity's bound view fields and its click handler to views in the inflated
 * layout, and disconnects them in unbind. The constructor looks up each id under a root view,
 * casts it to the declared type and assigns the field. The back view and the sign button both get
 * debounced listeners that forward to onViewClicked, which tells them apart by id. unbind nulls
 * every field and both listeners, and can run only once.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;
import com.work.laimi.widget.loopviewpage.AutoSwitchView;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  private View viewTvLeft;

  private View viewBtnSign;

  @UiThread
  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    // The root is the window's decor view, so this works only after setContentView, which initView
    // calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_left throws, with a message naming both the field and the onViewClicked method
    // that needs it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap cannot finish the
    // screen or open the next screen twice.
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
    // Every lookup is required. A layout without any of these ids, or with a view of another type,
    // makes construction throw instead of leaving a null field.
    target.autoSwitchView = Utils.findRequiredViewAsType(source, R.id.autoSwitchView, "field 'autoSwitchView'", AutoSwitchView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'ivImage2'", ImageView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvText2'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // btn_sign is also both a field and a click target, so its view is kept in viewBtnSign for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws rather than touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.autoSwitchView = null;
    target.tvTitle2 = null;
    target.ivImage2 = null;
    target.tvText2 = null;
    target.ivImage = null;
    target.tvText = null;
    target.etMoney = null;
    target.btnSign = null;
    target.llContent = null;

    // Detaching both listeners removes the anonymous classes' references to the activity before
    // the view references are dropped.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
  }
}
