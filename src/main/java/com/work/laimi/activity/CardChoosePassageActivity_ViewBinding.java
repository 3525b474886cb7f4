/*
 * Binds the views of the passage confirmation screen to the fields of CardChoosePassageActivity
 * and sends clicks on four of them to its onViewClicked method. The constructor finds each view by
 * id under a root view, casts it to the field's type and stores it on the activity. unbind
 * reverses this by nulling every field and detaching the four click listeners. The clickable views
 * are also kept in private fields so their listeners can still be reached after the activity's own
 * fields are cleared. A binding may be unbound only once, and only after the constructor has run.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class CardChoosePassageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CardChoosePassageActivity target;

  /**
   * This field and the three below keep the clickable views apart from the activity's fields, so
   * unbind can remove their listeners after those fields are nulled.
   */
  private View viewTvLeft;

  private View viewXfsfRl;

  private View viewXfcsRl;

  private View viewBtnSign;

  /**
   * Uses the window's decor view as the search root, so each id only has to exist somewhere in the
   * activity's inflated layout.
   */
  @UiThread
  public CardChoosePassageActivity_ViewBinding(CardChoosePassageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing id or a view of the wrong type makes Utils
   * throw with the quoted field name in the message, so this layout and these fields must change
   * together.
   */
  @UiThread
  public CardChoosePassageActivity_ViewBinding(final CardChoosePassageActivity target, View source) {
    this.target = target;

    View view;
    // Views that also need a listener are found and cast in two steps, because the untyped view is
    // saved for unbind while the cast view goes to the activity.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once. All four clickable views share that one handler and pass the clicked
    // view, so it can tell them apart by id.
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
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.jytdTv = Utils.findRequiredViewAsType(source, R.id.jytd_tv, "field 'jytdTv'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.dzkTv = Utils.findRequiredViewAsType(source, R.id.dzk_tv, "field 'dzkTv'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xfsf_rl, "field 'xfsfRl' and method 'onViewClicked'");
    target.xfsfRl = Utils.castView(view, R.id.xfsf_rl, "field 'xfsfRl'", RelativeLayout.class);
    viewXfsfRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xfcs_rl, "field 'xfcsRl' and method 'onViewClicked'");
    target.xfcsRl = Utils.castView(view, R.id.xfcs_rl, "field 'xfcsRl'", RelativeLayout.class);
    viewXfcsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shxxLl = Utils.findRequiredViewAsType(source, R.id.shxx_ll, "field 'shxxLl'", LinearLayout.class);
    target.tvHangYe = Utils.findRequiredViewAsType(source, R.id.tv_hangYe, "field 'tvHangYe'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.xfhyLl = Utils.findRequiredViewAsType(source, R.id.xfhy_ll, "field 'xfhyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dzkImg = Utils.findRequiredViewAsType(source, R.id.dzk_img, "field 'dzkImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardChoosePassageActivity target = this.target;
    // The first unbind nulls target, so calling it again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references into the view tree, so no view is
    // reached through the activity after unbind.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.tvCardNumber = null;
    target.ivMoney = null;
    target.tvMoney = null;
    target.tvRealMoney = null;
    target.jytdTv = null;
    target.tvRate = null;
    target.dzkTv = null;
    target.tvProvince = null;
    target.xfsfRl = null;
    target.tvCity = null;
    target.xfcsRl = null;
    target.shxxLl = null;
    target.tvHangYe = null;
    target.tvBusiness = null;
    target.xfhyLl = null;
    target.btnSign = null;
    target.dzkImg = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // nulled above; this stops later clicks from calling into the released activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewXfsfRl.setOnClickListener(null);
    viewXfsfRl = null;
    viewXfcsRl.setOnClickListener(null);
    viewXfcsRl = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
  }
}
