/*
 * Links the four @BindView fields of ReturnedOrderFragment to views in its inflated layout, and
 * sets them back to null on unbind.
 */
package com.work.laimi.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;

public class ReturnedOrderFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private ReturnedOrderFragment target;

  @UiThread
  public ReturnedOrderFragment_ViewBinding(ReturnedOrderFragment target, View source) {
    this.target = target;

    // Throws with the field name if the layout lacks this id or the view has another type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_order = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lv_order'", ListView.class);
    target.lv_pdd = Utils.findRequiredViewAsType(source, R.id.lv_pdd, "field 'lv_pdd'", ListView.class);
    target.lv_jd = Utils.findRequiredViewAsType(source, R.id.lv_jd, "field 'lv_jd'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnedOrderFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null check on refresh_layout skips responses that arrive late.
    target.refresh_layout = null;
    target.lv_order = null;
    target.lv_pdd = null;
    target.lv_jd = null;
  }
}
