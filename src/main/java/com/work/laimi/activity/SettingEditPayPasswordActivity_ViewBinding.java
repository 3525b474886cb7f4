/*
 * Connects SettingEditPayPasswordActivity's annotated fields and its click handler to the views of
 * its layout. The constructor looks up each view by id; if a view is missing or has the wrong
 * type, it fails with a message naming the field. It attaches a debouncing click listener to the
 * three clickable views, and each listener forwards to onViewClicked. unbind reverses all of this:
 * it clears every field and listener, and it can run only once per binding.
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

public class SettingEditPayPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null marks the bindings as cleared.
     */
    private SettingEditPayPasswordActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View viewTvLeft;
    private View viewTvTenBt;
    private View viewTvVerifyCodeBt;

    @UiThread
    public SettingEditPayPasswordActivity_ViewBinding(SettingEditPayPasswordActivity target) {
        // The window's decor view is used as the root, so the lookups search the whole window;
        // this only works after the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingEditPayPasswordActivity_ViewBinding(final SettingEditPayPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception text when the lookup fails. The view is
        // kept in a local variable because it needs both a type-checked cast and a click listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick,
        // which forwards the view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need no listener use findRequiredViewAsType, which finds and casts in one
        // step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_right_icon, "field 'tvRightIcon'", FrameLayout.class);
        target.bgHead = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bgHead'", LinearLayout.class);
        target.ivPhoneImage = Utils.findRequiredViewAsType(source, R.id.iv_phone_image, "field 'ivPhoneImage'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.ivVerifyImage = Utils.findRequiredViewAsType(source, R.id.iv_verify_image, "field 'ivVerifyImage'", ImageView.class);
        target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
        // The verification code button gets the same forward-to-onViewClicked listener; the
        // activity tells it apart by id.
        view = Utils.findRequiredView(source, R.id.tv_verify_code_bt, "field 'tvVerifyCodeBt' and method 'onViewClicked'");
        target.tvVerifyCodeBt = Utils.castView(view, R.id.tv_verify_code_bt, "field 'tvVerifyCodeBt'", TextView.class);
        viewTvVerifyCodeBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPasswordImage = Utils.findRequiredViewAsType(source, R.id.iv_password_image, "field 'ivPasswordImage'", ImageView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.ivPasswordImageAgain = Utils.findRequiredViewAsType(source, R.id.iv_password_image_again, "field 'ivPasswordImageAgain'", ImageView.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        // The submit button is bound last of the three clickable views; it is cast to Button, not
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_ten_bt, "field 'tvTenBt' and method 'onViewClicked'");
        target.tvTenBt = Utils.castView(view, R.id.tv_ten_bt, "field 'tvTenBt'", Button.class);
        viewTvTenBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingEditPayPasswordActivity target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even if a later step throws, any further
        // call fails at the check above.
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvRightIcon = null;
        target.bgHead = null;
        target.ivPhoneImage = null;
        target.etPhone = null;
        target.ivVerifyImage = null;
        target.etVerify = null;
        target.tvVerifyCodeBt = null;
        target.ivPasswordImage = null;
        target.etPassword = null;
        target.ivPasswordImageAgain = null;
        target.etPasswordAgain = null;
        target.tvTenBt = null;

        // The listeners are removed because each anonymous listener captures the activity; leaving
        // them on the views would keep the activity reachable from the views.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvVerifyCodeBt.setOnClickListener(null);
        viewTvVerifyCodeBt = null;
        viewTvTenBt.setOnClickListener(null);
        viewTvTenBt = null;
    }
}
