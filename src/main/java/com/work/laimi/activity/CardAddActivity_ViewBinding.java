/*
 * Binds the card-adding screen's views to the fields of a CardAddActivity and sends clicks on
 * three of those views to its onViewClicked; unbind undoes all of it. The constructor looks up
 * each view by resource id under a root view, casts it to the field's type and stores it on the
 * target. The three clickable views are also kept in this object so unbind can later detach their
 * listeners. Construct once after the layout is set, then call unbind at most once, because a
 * second call throws.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class CardAddActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only while bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private CardAddActivity target;

    /**
     * Holds the view behind tvLeft, which got a click listener, so unbind can remove it; views
     * bound without listeners are reached only through the target's fields.
     */
    private View tvLeftView;
    private View tvVerifyCodeBtView;
    private View tvMtbBtView;

    /**
     * Uses the activity's window decor view as the lookup root, so the activity's content view
     * must already be set; otherwise the required-view lookups below fail.
     */
    @UiThread
    public CardAddActivity_ViewBinding(CardAddActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardAddActivity_ViewBinding(final CardAddActivity target, View source){
        this.target = target;
        // The view is fetched untyped first because it serves both as the tvLeft field and as a
        // click source; findRequiredView throws with this description if the id is absent from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.tv_left, "field \'tvLeft\' and method \'onViewClicked\'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field \'tvLeft\'", TextView.class);
        tvLeftView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks, then passes the clicked
        // view to onViewClicked, which tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1)
            {
                target.onViewClicked(view1);
            }
        });
        // The remaining views need no listener, so each is found and cast to the field's type in
        // one call, which throws if the view is missing or of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field \'tvRight\'", TextView.class);
        target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field \'tvRightIcon\'", FrameLayout.class);
        target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field \'bgHead\'", LinearLayout.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field \'inputName\'", TextInputEditText.class);
        target.inputIdCard = Utils.findRequiredViewAsType(source, R.id.input_id_card, "field \'inputIdCard\'", TextInputEditText.class);
        target.inputBankCardNumber = Utils.findRequiredViewAsType(source, R.id.input_bank_card_number, "field \'inputBankCardNumber\'", TextInputEditText.class);
        target.inputBankTitle = Utils.findRequiredViewAsType(source, R.id.input_bank_title, "field \'inputBankTitle\'", TextInputEditText.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field \'inputPhone\'", TextInputEditText.class);
        target.inputBankCvv = Utils.findRequiredViewAsType(source, R.id.input_bank_cvv, "field \'inputBankCvv\'", TextInputEditText.class);
        target.inputBankValid = Utils.findRequiredViewAsType(source, R.id.input_bank_valid, "field \'inputBankValid\'", TextInputEditText.class);
        target.xykLlBt = Utils.findRequiredViewAsType(source, R.id.xyk_ll_bt, "field \'xykLlBt\'", LinearLayout.class);
        target.inputVerifyCode = Utils.findRequiredViewAsType(source, R.id.input_verify_code, "field \'inputVerifyCode\'", TextInputEditText.class);
        // Same pattern as tvLeft: one lookup serves the typed field, the stored reference and the
        // click listener.
        View tvVerifyCodeBtRef = Utils.findRequiredView(source, R.id.tv_verify_code_bt, "field \'tvVerifyCodeBt\' and method \'onViewClicked\'");
        target.tvVerifyCodeBt = Utils.castView(tvVerifyCodeBtRef, R.id.tv_verify_code_bt, "field \'tvVerifyCodeBt\'", TextView.class);
        tvVerifyCodeBtView = tvVerifyCodeBtRef;

        tvVerifyCodeBtRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });

        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field \'sv\'", NestedScrollView.class);
        // The submit button is bound last among the clickable views; all three clicks share the
        // one onViewClicked handler.
        View tvMtbBtRef = Utils.findRequiredView(source, R.id.tv_mtb_bt, "field \'tvMtbBt\' and method \'onViewClicked\'");
        target.tvMtbBt = Utils.castView(tvMtbBtRef, R.id.tv_mtb_bt, "field \'tvMtbBt\'", Button.class);
        tvMtbBtView = tvMtbBtRef;

        tvMtbBtRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });

        target.yhkXykTv = Utils.findRequiredViewAsType(source, R.id.yhk_xyk_tv, "field \'yhkXykTv\'", TextView.class);
        target.yhkLl = Utils.findRequiredViewAsType(source, R.id.yhk_ll, "field \'yhkLl\'", LinearLayout.class);
        target.inputNameLayout = Utils.findRequiredViewAsType(source, R.id.input_name_layout, "field \'inputNameLayout\'", TextInputLayout.class);
        target.inputCardLayout = Utils.findRequiredViewAsType(source, R.id.input_card_layout, "field \'inputCardLayout\'", TextInputLayout.class);
        target.inputBankCardNumberLayout = Utils.findRequiredViewAsType(source, R.id.input_bank_card_number_layout, "field \'inputBankCardNumberLayout\'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Reads the field into a local so it can be cleared before the target's fields are nulled.
        CardAddActivity target = this.target;
        // A second call lands here because the first call set target to null.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            // Clearing the reference first marks the bindings as gone even if a later step throws.
            this.target = null;
            target.tvLeft = null;
            target.tvTitle = null;
            target.tvRight = null;
            target.tvRightIcon = null;
            target.bgHead = null;
            target.inputName = null;
            target.inputIdCard = null;
            target.inputBankCardNumber = null;
            target.inputBankTitle = null;
            target.inputPhone = null;
            target.inputBankCvv = null;
            target.inputBankValid = null;
            target.xykLlBt = null;
            target.inputVerifyCode = null;
            target.tvVerifyCodeBt = null;
            target.sv = null;
            target.tvMtbBt = null;
            target.yhkXykTv = null;
            target.yhkLl = null;
            target.inputNameLayout = null;
            target.inputCardLayout = null;
            target.inputBankCardNumberLayout = null;
            // Removing the listeners drops the anonymous listeners, each of which holds the
            // activity, from the views; the stored views are then released.
            tvLeftView.setOnClickListener(null);
            tvLeftView = null;
            tvVerifyCodeBtView.setOnClickListener(null);
            tvVerifyCodeBtView = null;
            tvMtbBtView.setOnClickListener(null);
            tvMtbBtView = null;
            return;
        }
    }
}
