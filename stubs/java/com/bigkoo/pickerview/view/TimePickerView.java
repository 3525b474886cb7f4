// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview) view.TimePickerView, not served on Maven Central:
// a dialog with a NumberPicker for each field the type array asks for (year, month, day, hour, minute, second);
// 确定 hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};

    private final Dialog mDialog;
    private final ViewGroup mContainer;
    private final boolean mIsDialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type, boolean isDialog) {
        mIsDialog = isDialog;
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        final Button submit = new Button(context);
        // No cancel button is built, unlike the library's title bar, which has one beside the
        // confirm button.
        submit.setText("确定");
        root.addView(submit);
        LinearLayout wheels = new LinearLayout(context);
        final Calendar now = Calendar.getInstance();
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            int field = FIELDS[i];
            // The month wheel shows Calendar's zero-based 0 to 11, unlike the library's 1 to 12.
            picker.setMinValue(field == Calendar.YEAR ? 1900 : field == Calendar.DAY_OF_MONTH ? 1 : 0);
            // The day range stays that of the current month, unlike the library, whose day wheel
            // follows the chosen year and month.
            picker.setMaxValue(field == Calendar.YEAR ? 2100 : now.getActualMaximum(field));
            picker.setValue(now.get(field));
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        mContainer = root;
        mDialog.setContentView(root);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                for (int i = 0; i < FIELDS.length; i++) {
                    chosen.set(FIELDS[i], pickers[i] != null ? pickers[i].getValue()
                            : FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : FIELDS[i] == Calendar.YEAR ? now.get(Calendar.YEAR) : 0);
                }
                dismiss();
                listener.onTimeSelect(chosen.getTime(), submit);
            }
        });
    }

    public Dialog getDialog() {
        return mIsDialog ? mDialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
