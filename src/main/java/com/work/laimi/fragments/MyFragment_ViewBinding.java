/*
 * Connects a MyFragment to its inflated layout. Each bound field is looked up by resource id in
 * the source view, checked against its declared type and assigned on the target. Every clickable
 * view gets a listener that forwards to target.onViewClicked with the clicked view. All lookups
 * happen in the constructor, so a missing id or mismatched widget type fails at once while binding
 * rather than later on use. unbind only drops the reference to the fragment and may be called
 * once.
 */
package com.work.laimi.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.utils.MyScrollView;
import com.work.laimi.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and cleared by unbind, which uses null to
   * detect a second unbind.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a click listener: it is found
    // once, cast into the field, then given the listener.
    View view;
    // The description string only feeds the error thrown when the id is missing, naming which
    // field and method needed it.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
    // castView rejects a view whose class does not match, reporting the field name in the error.
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after any
    // debounced click, further clicks on any of these views are dropped until the posted re-enable
    // runs on a later main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound with a single combined lookup and cast, and get no listener.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtJie = Utils.findRequiredViewAsType(source, R.id.txt_jie, "field 'txtJie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    // Every clickable view calls the same onViewClicked, so the fragment has to branch on the
    // passed view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.txt_collect, "field 'txtCollect' and method 'onViewClicked'");
    target.txtCollect = Utils.castView(view, R.id.txt_collect, "field 'txtCollect'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tj, "field 'txtTj' and method 'onViewClicked'");
    target.txtTj = Utils.castView(view, R.id.txt_tj, "field 'txtTj'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The txt_set id is bound as an ImageView despite its prefix; the layout must declare an
    // ImageView there or binding throws.
    view = Utils.findRequiredView(source, R.id.txt_set, "field 'txtSet' and method 'onViewClicked'");
    target.txtSet = Utils.castView(view, R.id.txt_set, "field 'txtSet'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtYe = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'txtYe'", TextView.class);
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    target.txtMonthMoney = Utils.findRequiredViewAsType(source, R.id.txt_month_money, "field 'txtMonthMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tx, "field 'btnTx' and method 'onViewClicked'");
    target.btnTx = Utils.castView(view, R.id.btn_tx, "field 'btnTx'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // MyScrollView and SmartRefreshLayout are checked the same way as framework widgets, so the
    // layout must use exactly these classes or subclasses.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.fix_scol, "field 'myScrollView'", MyScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_sy, "field 'txtSy' and method 'onViewClicked'");
    target.txtSy = Utils.castView(view, R.id.txt_sy, "field 'txtSy'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_hz, "field 'txtHz' and method 'onViewClicked'");
    target.txtHz = Utils.castView(view, R.id.txt_hz, "field 'txtHz'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_market, "field 'txtMarket' and method 'onViewClicked'");
    target.txtMarket = Utils.castView(view, R.id.txt_market, "field 'txtMarket'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dd, "field 'txtDd' and method 'onViewClicked'");
    target.txtDd = Utils.castView(view, R.id.txt_dd, "field 'txtDd'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mes, "field 'txtMes' and method 'onViewClicked'");
    target.txtMes = Utils.castView(view, R.id.txt_mes, "field 'txtMes'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLastMay = Utils.findRequiredViewAsType(source, R.id.txt_last_may, "field 'txtLastMay'", TextView.class);
    target.txtMayMoney = Utils.findRequiredViewAsType(source, R.id.txt_may_money, "field 'txtMayMoney'", TextView.class);
    target.txtTodayMoney = Utils.findRequiredViewAsType(source, R.id.txt_today_money, "field 'txtTodayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_kf, "field 'txtKf' and method 'onViewClicked'");
    target.txtKf = Utils.castView(view, R.id.txt_kf, "field 'txtKf'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    // These three are bound with the plain View type, so any widget class at those ids is
    // accepted.
    target.viewOne = Utils.findRequiredViewAsType(source, R.id.view_one, "field 'viewOne'", View.class);
    target.viewTwo = Utils.findRequiredViewAsType(source, R.id.view_two, "field 'viewTwo'", View.class);
    target.viewThree = Utils.findRequiredViewAsType(source, R.id.view_three, "field 'viewThree'", View.class);
    // ll_vip is cast to TextView, so the layout element with that id has to be a TextView,
    // whatever its prefix suggests.
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtHuiyuan = Utils.findRequiredViewAsType(source, R.id.txt_huiyuan, "field 'txtHuiyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_about, "field 'txtAbout' and method 'onViewClicked'");
    target.txtAbout = Utils.castView(view, R.id.txt_about, "field 'txtAbout'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.llINfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llINfo'", LinearLayout.class);
    // Field set2 is filled from the txt_set2 id; the field name and id differ, so search by id
    // when tracing it in the layout.
    view = Utils.findRequiredView(source, R.id.txt_set2, "field 'set2' and method 'onViewClicked'");
    target.set2 = Utils.castView(view, R.id.txt_set2, "field 'set2'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fk, "field 'txtFk' and method 'onViewClicked'");
    target.txtFk = Utils.castView(view, R.id.txt_fk, "field 'txtFk'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gg, "field 'txtGg' and method 'onViewClicked'");
    target.txtGg = Utils.castView(view, R.id.txt_gg, "field 'txtGg'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_market_income, "field 'txtMarketIncome' and method 'onViewClicked'");
    target.txtMarketIncome = Utils.castView(view, R.id.txt_market_income, "field 'txtMarketIncome'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.imgFeed = Utils.findRequiredViewAsType(source, R.id.img_feed, "field 'imgFeed'", ImageView.class);
    // lxsthb_img is both stored and clickable, like the other image buttons above.
    view = Utils.findRequiredView(source, R.id.lxsthb_img, "field 'lxsthbImg' and method 'onViewClicked'");
    target.lxsthbImg = Utils.castView(view, R.id.lxsthb_img, "field 'lxsthbImg'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_smrz and txt_back are required and clickable but have no field, so the fragment can only
    // reach them through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.txt_smrz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
