/*
 * A BasePopupWindow whose content is inflated from popup_repayment_calendar without a parent;
 * setGravity forwards to setPopupGravity and returns the window, so calls can be chained.
 */
package com.work.laimi.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.work.laimi.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部弹出的日历选择框（多选还款日期）
 */
public class BottomPopupBuilder extends BasePopupWindow {

    public BottomPopupBuilder(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_repayment_calendar, null);
    }

    public BasePopupWindow setGravity(int gravity) {
        return setPopupGravity(gravity);
    }
}
