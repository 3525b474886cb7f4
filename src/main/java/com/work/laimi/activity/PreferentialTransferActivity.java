/*
 * Handles a link field. One button pastes the clipboard's first item into it, one copies the
 * trimmed link back to the clipboard, and one opens it with an ACTION_VIEW intent. Copy and view
 * reject an empty link with a toast. The no-argument onViewClicked hides the soft keyboard for the
 * field.
 */
package com.work.laimi.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/**
 * 优惠转链：粘贴链接、复制、立即查看
 */
public class PreferentialTransferActivity extends BaseActivity {

    TextView tvLeft, tvTitle, copyBtn, tvRight;
    CleanableEditView edtiEt;
    Button viewNowBtn;
    FrameLayout tvRightIcon;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_preferential_transfer);
        ButterKnife.bind(this);
        tvTitle.setText("优惠转链");
    }

    public void onViewClicked() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the field's window token; a flags value of 0 sets no extra hide
        // conditions.
        imm.hideSoftInputFromWindow(edtiEt.getWindowToken(), 0);
    }

    public void onViewClicked(View view) {
        // The link is read and trimmed before the switch, so copy and view both act on the same
        // text.
        String link = edtiEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right_icon:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the first clip item is used; coerceToText turns a non-text item, such as a
                // URI, into text.
                if (cm.hasPrimaryClip()) {
                    edtiEt.setText(cm.getPrimaryClip().getItemAt(0).coerceToText(this));
                }
                break;
            case R.id.copy_btn:
                if (TextUtils.isEmpty(link)) {
                    showToast("请输入链接");
                } else {
                    PromotionDetailsActivity.copy(this, link);
                    showToast("复制成功");
                }
                break;
            case R.id.view_now_btn:
                if (TextUtils.isEmpty(link)) {
                    showToast("请输入链接");
                } else {
                    // The text is parsed as given, so its scheme decides which app is offered to
                    // open it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                }
                break;
        }
    }
}
