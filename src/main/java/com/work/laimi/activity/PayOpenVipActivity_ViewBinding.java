/*
 * Connects the view fields of PayOpenVipActivity to the views in its window and sends their clicks
 * to its onViewClicked. The constructor looks up each id in source, checks the view's type and
 * writes it straight into the activity's fields. Eight of those views also get a debouncing click
 * listener that forwards to onViewClicked, and they are kept in fields here. unbind reverses all
 * of this by nulling the activity's fields and detaching those listeners, and it may run only
 * once.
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

public class PayOpenVipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second unbind detects that.
   */
  private PayOpenVipActivity target;

  /**
   * These eight fields hold the views that carry click listeners, kept so that unbind can clear
   * those listeners without looking the ids up again.
   */
  private View tvLeftView;
  private View recharge0View;
  private View recharge1View;
  private View recharge2View;
  private View recharge3View;
  private View xieyiBtView;
  private View btnSignView;
  private View strIvView;

  @UiThread
  public PayOpenVipActivity_ViewBinding(PayOpenVipActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOpenVipActivity_ViewBinding(final PayOpenVipActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are looked up once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive right after one it has just passed
    // on. target is final so that the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
    target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Every field bound here must have its id present in the layout, whether or not the activity
    // ever reads it, or binding fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.ivLxkf = Utils.findRequiredViewAsType(source, R.id.iv_lxkf, "field 'ivLxkf'", ImageView.class);
    target.ivLxkfSelect = Utils.findRequiredViewAsType(source, R.id.iv_lxkf_select, "field 'ivLxkfSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_0, "field 'recharge0' and method 'onViewClicked'");
    target.recharge0 = Utils.castView(view, R.id.recharge_0, "field 'recharge0'", LinearLayout.class);
    recharge0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLxkfBt = Utils.findRequiredViewAsType(source, R.id.rl_lxkf_bt, "field 'rlLxkfBt'", RelativeLayout.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select, "field 'ivWechatSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_1, "field 'recharge1' and method 'onViewClicked'");
    target.recharge1 = Utils.castView(view, R.id.recharge_1, "field 'recharge1'", LinearLayout.class);
    recharge1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivAliSelect = Utils.findRequiredViewAsType(source, R.id.iv_ali_select, "field 'ivAliSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_2, "field 'recharge2' and method 'onViewClicked'");
    target.recharge2 = Utils.castView(view, R.id.recharge_2, "field 'recharge2'", LinearLayout.class);
    recharge2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.ivBankSelect = Utils.findRequiredViewAsType(source, R.id.iv_bank_select, "field 'ivBankSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_3, "field 'recharge3' and method 'onViewClicked'");
    target.recharge3 = Utils.castView(view, R.id.recharge_3, "field 'recharge3'", LinearLayout.class);
    recharge3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.cbLl = Utils.findRequiredViewAsType(source, R.id.cb_ll, "field 'cbLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xieyi_bt, "field 'xieyiBt' and method 'onViewClicked'");
    target.xieyiBt = Utils.castView(view, R.id.xieyi_bt, "field 'xieyiBt'", TextView.class);
    xieyiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener is what reaches startRecharge, through the btn_sign case of onViewClicked,
    // once the pay-type and agreement checks pass.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.str_iv, "field 'strIv' and method 'onViewClicked'");
    target.strIv = Utils.castView(view, R.id.str_iv, "field 'strIv'", ImageView.class);
    strIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOpenVipActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the view tree can be
    // freed even while the activity object is still referenced.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightIcon = null;
    target.bgHead = null;
    target.ivBg = null;
    target.ivAvatar = null;
    target.tvDesc = null;
    target.rlTop = null;
    target.tvPayTitle = null;
    target.ivLxkf = null;
    target.ivLxkfSelect = null;
    target.recharge0 = null;
    target.rlLxkfBt = null;
    target.ivWechat = null;
    target.ivWechatSelect = null;
    target.recharge1 = null;
    target.rlWechat = null;
    target.ivAli = null;
    target.ivAliSelect = null;
    target.recharge2 = null;
    target.rlAli = null;
    target.ivBank = null;
    target.ivBankSelect = null;
    target.recharge3 = null;
    target.rlBank = null;
    target.cbLl = null;
    target.xieyiBt = null;
    target.btnSign = null;
    target.strIv = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so these views
    // stop pointing back to it, and after this taps on them do nothing.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    recharge0View.setOnClickListener(null);
    recharge0View = null;
    recharge1View.setOnClickListener(null);
    recharge1View = null;
    recharge2View.setOnClickListener(null);
    recharge2View = null;
    recharge3View.setOnClickListener(null);
    recharge3View = null;
    xieyiBtView.setOnClickListener(null);
    xieyiBtView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    strIvView.setOnClickListener(null);
    strIvView = null;
  }
}
