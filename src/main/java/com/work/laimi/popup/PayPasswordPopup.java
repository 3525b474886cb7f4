/*
 * Shows a focusable, full-width popup with a password field and confirm and cancel buttons. After
 * closing, it passes the trimmed text and which button was pressed to the listener. Confirm is
 * accepted only when the trimmed text is exactly six characters long, and cancel is always
 * accepted.
 */
package com.work.laimi.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.work.laimi.R;

/**
 * 输入支付密码
 */
public class PayPasswordPopup extends PopupWindow implements View.OnClickListener {

    public interface PasswordListener {
        /**
         * isConfirm is true only for the confirm button; on cancel, text is whatever was typed,
         * possibly empty.
         */
        void onPasswordConfirmed(String text, boolean isConfirm);
    }

    private final PasswordListener listener;
    private final EditText etPassword;

    public PayPasswordPopup(Activity activity, PasswordListener listener) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_pay_password, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        etPassword = getContentView().findViewById(R.id.et_pay_password);
        getContentView().findViewById(R.id.btn_pay_confirm).setOnClickListener(this);
        getContentView().findViewById(R.id.btn_pay_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String text = etPassword.getText().toString().trim();
        // Checks only the length, so any six characters pass; on a wrong length the popup stays
        // open and shows the field error.
        if (v.getId() == R.id.btn_pay_confirm && text.length() != 6) {
            etPassword.setError("请输入6位支付密码");
            return;
        }
        // Dismisses first, so the popup is already closed when the listener runs.
        dismiss();
        listener.onPasswordConfirmed(text, v.getId() == R.id.btn_pay_confirm);
    }
}
