/*
 * Makes RadioButtons anywhere under this layout, even inside nested ViewGroups, act as one
 * single-choice group. After inflation, bind walks the tree and gives each button a listener. When
 * a button becomes checked, check walks the tree again to uncheck every other button and then
 * reports the checked button's id to the group listener.
 */
package com.work.laimi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/** A radio group whose buttons may sit inside nested layouts: checking one unchecks the others. */
public class CaiNiaoRadioGroup extends LinearLayout {
    private OnCheckedChangeListener listener;
    /**
     * Raised by check only for the duration of uncheckOthers; while it is set, a button turning
     * checked does not call check.
     */
    private boolean updating;

    public CaiNiaoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CaiNiaoRadioGroup group, int checkedId);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs once here, so only buttons present in the inflated tree join the group.
        bind(this);
    }

    private void bind(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        if (isChecked && !updating) {
                            check(button);
                        }
                    }
                });
            } else if (child instanceof ViewGroup) {
                bind((ViewGroup) child);
            }
        }
    }

    private void check(CompoundButton checked) {
        updating = true;
        uncheckOthers(this, checked);
        updating = false;
        if (listener != null) {
            // The id is the button's view id, which is View.NO_ID (-1) for a button without one.
            listener.onCheckedChanged(this, checked.getId());
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
