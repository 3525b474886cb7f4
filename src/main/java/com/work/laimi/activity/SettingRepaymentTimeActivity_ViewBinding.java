/*
 * Connects SettingRepaymentTimeActivity's annotated fields and its click handler to the views of
 * its layout. Each view is found by id, and a missing view or one of the wrong type fails with a
 * message naming the field. Four clickable views, the back text, the submit button and the two
 * date rows, get a debouncing listener that forwards to onViewClicked. unbind clears every field
 * and those four listeners, and throws if it is called a second time.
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

public class SettingRepaymentTimeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private SettingRepaymentTimeActivity target;

    /**
     * One reference per clickable view, kept so unbind can detach its listener after the
     * activity's fields are cleared.
     */
    private View viewTvLeft;
    private View viewBtnSign;
    private View viewOnBillOrderBt;
    private View viewOnRepaymentBt;

    @UiThread
    public SettingRepaymentTimeActivity_ViewBinding(SettingRepaymentTimeActivity target) {
        // Binding from the decor view searches the whole window, so it needs the content view to
        // be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingRepaymentTimeActivity_ViewBinding(final SettingRepaymentTimeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used where a listener is needed, so the raw view is kept; castView
        // then checks its type against the field.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // The debouncing listener filters rapid repeated taps before forwarding the view to
        // onViewClicked, which switches on its id.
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
        // The submit button; its click leads to submitBill in the activity.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        viewBtnSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one call with no listener.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
        // The bill-day row is a RelativeLayout made clickable as a whole, so a tap anywhere on the
        // row opens the bill date picker.
        view = Utils.findRequiredView(source, R.id.onBillOrder_bt, "field 'onBillOrderBt' and method 'onViewClicked'");
        target.onBillOrderBt = Utils.castView(view, R.id.onBillOrder_bt, "field 'onBillOrderBt'", RelativeLayout.class);
        viewOnBillOrderBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
        // The repayment-day row is bound the same way and opens the repayment picker.
        view = Utils.findRequiredView(source, R.id.onRepayment_bt, "field 'onRepaymentBt' and method 'onViewClicked'");
        target.onRepaymentBt = Utils.castView(view, R.id.onRepayment_bt, "field 'onRepaymentBt'", RelativeLayout.class);
        viewOnRepaymentBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The card number label is the last required view; if it is missing, binding fails after
        // the listeners above were attached.
        target.cardCodeTv = Utils.findRequiredViewAsType(source, R.id.cardCode_tv, "field 'cardCodeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingRepaymentTimeActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later call fails at the check above.
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRightIcon = null;
        target.bgHead = null;
        target.btnSign = null;
        target.ivImage = null;
        target.tvBankName = null;
        target.llBankInfo = null;
        target.tvStartTime = null;
        target.ivArrow1 = null;
        target.onBillOrderBt = null;
        target.tvEndTime = null;
        target.ivArrow2 = null;
        target.onRepaymentBt = null;
        target.cardCodeTv = null;

        // Removing the listeners breaks the link from the views back to the activity that the
        // anonymous listeners hold through target.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
        viewOnBillOrderBt.setOnClickListener(null);
        viewOnBillOrderBt = null;
        viewOnRepaymentBt.setOnClickListener(null);
        viewOnRepaymentBt = null;
    }
}
