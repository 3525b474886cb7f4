/*
 * Wires ten views of the password-recovery screen into fields of a RetrievePasswordActvity and
 * releases them on request. The one-argument constructor passes the window's decor view as the
 * search root; the other finds each id below that root, checks its class and assigns it to the
 * activity. The activity is kept until unbind, which is allowed only once: it clears the stored
 * activity, which marks it as done, then nulls each bound field.
 */
package com.work.laimi.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.work.laimi.R;

public class RetrievePasswordActvity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here means the bindings are gone.
     */
    private RetrievePasswordActvity target;

    @UiThread
    public RetrievePasswordActvity_ViewBinding(RetrievePasswordActvity target) {
        // Lookups run against the full window layout, so the content view has to be in place
        // before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetrievePasswordActvity_ViewBinding(RetrievePasswordActvity target, View source) {
        this.target = target;

        // Any id absent from source, or a view of another class, makes the lookup throw, so every
        // field here needs its view in the layout.
        target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", TextView.class);
        target.et_one = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'et_one'", TextInputEditText.class);
        target.et_two = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'et_two'", TextInputEditText.class);
        target.et_three = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'et_three'", TextInputEditText.class);
        target.et_four = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'et_four'", TextInputEditText.class);
        target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
        // The id and the field share the spelling tv_fnish; renaming one means renaming the other.
        target.tv_fnish = Utils.findRequiredViewAsType(source, R.id.tv_fnish, "field 'tv_fnish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy and nulling the field first lets a repeated unbind be caught by the
        // check.
        RetrievePasswordActvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These ten assignments undo the constructor's ten, so the activity no longer refers to
        // its views.
        target.bg_head = null;
        target.tv_left = null;
        target.tv_title = null;
        target.btn_code = null;
        target.et_one = null;
        target.et_two = null;
        target.et_three = null;
        target.et_four = null;
        target.tv_register = null;
        target.tv_fnish = null;
    }
}
