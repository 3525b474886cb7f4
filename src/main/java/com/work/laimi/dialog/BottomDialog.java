/*
 * A full-width popup that wraps its content and is anchored to the bottom of the screen. It shows
 * the repay-type layout.
 */
package com.work.laimi.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.work.laimi.R;

/**
 * 底部弹出的还款类型选择框
 */
public class BottomDialog extends PopupWindow {

    public BottomDialog(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_repay_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older Android versions, a PopupWindow needs a background for outside touches to
        // dismiss it. The transparent drawable meets that requirement without adding any colour.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * 在锚点所在窗口的底部弹出
     */
    public void setAnchor(View anchor) {
        // Calling this is what displays the popup, at the bottom edge of the anchor's window.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
