/*
 * Puts a CardVerificationCodeActivity's views into its fields and routes clicks on three of them
 * to its onViewClicked; unbind undoes all of it. The two-argument constructor looks up every view
 * by id and fails if one is missing or of the wrong type. It also keeps the clickable views so
 * that unbind can detach their listeners. unbind may run only once: it clears the target first, so
 * a second call throws.
 */
package com.work.laimi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class CardVerificationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private CardVerificationCodeActivity target;

    /**
     * Kept apart from the target's fields so the listeners can still be removed after those fields
     * are nulled.
     */
    private View viewTvLeft;
    private View viewGetOldSms;
    private View viewBtnSign;

    @UiThread
    public CardVerificationCodeActivity_ViewBinding(CardVerificationCodeActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardVerificationCodeActivity_ViewBinding(final CardVerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        // One shared listener serves all three clickable views. DebouncingOnClickListener
        // suppresses a rapid repeat click before passing the click to onViewClicked.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // findRequiredView throws with the given description if tv_left is missing from the
        // layout; castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        view.setOnClickListener(click);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
        target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
        target.etOldpsd = Utils.findRequiredViewAsType(source, R.id.et_oldpsd, "field 'etOldpsd'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.get_old_sms, "field 'getOldSms' and method 'onViewClicked'");
        target.getOldSms = Utils.castView(view, R.id.get_old_sms, "field 'getOldSms'", TextView.class);
        viewGetOldSms = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        viewBtnSign = view;
        view.setOnClickListener(click);
        target.yzmLl = Utils.findRequiredViewAsType(source, R.id.yzm_ll, "field 'yzmLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardVerificationCodeActivity target = this.target;
        // A second unbind fails loudly here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's references to its views.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRightIcon = null;
        target.bgHead = null;
        target.etOldpsd = null;
        target.getOldSms = null;
        target.btnSign = null;
        target.yzmLl = null;

        // Listeners are removed before the saved views are released, so no click reaches
        // onViewClicked after unbinding.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewGetOldSms.setOnClickListener(null);
        viewGetOldSms = null;
        viewBtnSign.setOnClickListener(null);
        viewBtnSign = null;
    }
}
