/*
 * Edits the signed-in user's profile. loadData fetches the profile and fills the fields, and
 * onViewClicked dispatches clicks by view id. onActivityResult copies a picked image into the
 * cache directory, and save posts the edited fields plus that image through the base class's
 * submit. The picked file is held in avatarFile between the pick and save. onSubmitted then
 * announces the change by local broadcast and closes the screen.
 */
package com.work.laimi.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.UserInfoBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.utils.BroadcastCommon;
import com.work.laimi.widget.AutoClearEditText;
import com.work.laimi.widget.CircleImageView;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 个人资料
 */
public class MyInformationActivity extends BaseActivity {
    /**
     * This request code ties the gallery pick in onViewClicked to its result in onActivityResult.
     */
    private static final int PICK_AVATAR = 1;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_avater)
    CircleImageView iv_avater;
    @BindView(R.id.et_one)
    AutoClearEditText et_one;
    @BindView(R.id.et_two)
    AutoClearEditText et_two;
    @BindView(R.id.et_three)
    AutoClearEditText et_three;
    @BindView(R.id.et_four)
    AutoClearEditText et_four;
    @BindView(R.id.et_five)
    AutoClearEditText et_five;
    @BindView(R.id.et_six)
    AutoClearEditText et_six;
    @BindView(R.id.et_seven)
    AutoClearEditText et_seven;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.cb_sex_man)
    RadioButton cb_sex_man;
    @BindView(R.id.cb_sex_woman)
    RadioButton cb_sex_woman;
    /**
     * Holds the copy of the picked image. It stays null until a copy succeeds and is reset to null
     * when copying fails, so save only attaches a complete file.
     */
    private File avatarFile;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_information);
        ButterKnife.bind(this);
        tv_title.setText("个人资料");
    }

    @Override
    protected void loadData() {
        // No params are passed here. HttpHelper creates them and adds the stored token, because
        // the URL contains app.php.
        HttpHelper.request("http://api.shop.example/app.php?c=User&a=getUserMsg", null, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // A non-zero code shows the server message and leaves the fields as they were.
                    if (json.optInt("code") != 0) {
                        showMessage(json.optString("msg"));
                        return;
                    }
                    UserInfoBean info = new Gson().fromJson(json.getString("data"), UserInfoBean.class);
                    UserInfoBean.UserDetailBean detail = info.user_detail;
                    et_one.setText(detail.nickname);
                    et_two.setText(detail.truename);
                    et_three.setText(info.user_msg.phone);
                    tv_four.setText(detail.birthday);
                    et_four.setText(detail.weixin);
                    et_five.setText(detail.qq);
                    et_six.setText(detail.email);
                    et_seven.setText(detail.address);
                    // Sex arrives as a string: "1" checks the first button, "2" the second, and
                    // any other value leaves both unchecked.
                    cb_sex_man.setChecked("1".equals(detail.sex));
                    cb_sex_woman.setChecked("2".equals(detail.sex));
                    // Glide runs only for a non-empty avatar URL and shows the app icon while the
                    // image loads. Otherwise the layout's own image stays.
                    if (!TextUtils.isEmpty(detail.avatar)) {
                        Glide.with(MyInformationActivity.this).load(detail.avatar).placeholder(R.mipmap.app_icon).into(iv_avater);
                    }
                } catch (Exception e) {
                    // Any exception, such as a missing user_detail or user_msg object, stops the
                    // filling partway and shows its message.
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(throwable.getMessage());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_avater:
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_AVATAR);
                break;
            case R.id.tv_four:
                Calendar c = Calendar.getInstance();
                // The picker opens on the first day of the first month, twenty years before the
                // current year, whatever the field already holds.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // The picker's month is zero-based, hence month + 1. %02d pads the
                        // numbers, so month index 2 and day 5 become "03" and "05".
                        tv_four.setText(String.format("%d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR) - 20, 0, 1).show();
                break;
            case R.id.tv_right:
            case R.id.tv_finish:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request code with a non-null URI is handled. A cancelled
        // pick leaves any earlier avatarFile in place.
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                // Every pick overwrites the same cache file, so only the latest image is kept.
                avatarFile = new File(getCacheDir(), "avatar.png");
                InputStream in = getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(avatarFile);
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream, which ends the copy. Each pass writes
                // exactly the n bytes just read.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
                // The preview shows the picked URI directly, while the upload uses the copy.
                iv_avater.setImageURI(uri);
            } catch (Exception e) {
                avatarFile = null;
                showError("图片读取失败");
            }
        }
    }

    private void save() {
        // Nickname is the only required field; the other fields may be sent empty.
        if (isInputEmpty(et_one)) {
            showMessage("请输入昵称");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("nickname", et_one.getText().toString().trim());
        params.put("truename", et_two.getText().toString().trim());
        params.put("birthday", tv_four.getText().toString());
        params.put("weixin", et_four.getText().toString().trim());
        params.put("qq", et_five.getText().toString().trim());
        params.put("email", et_six.getText().toString().trim());
        params.put("address", et_seven.getText().toString().trim());
        // Maps the radio buttons back to "1" or "2", or to an empty value when neither is checked.
        params.put("sex", cb_sex_man.isChecked() ? "1" : cb_sex_woman.isChecked() ? "2" : "");
        try {
            // The avatar part is added only after a successful pick. If attaching the file throws,
            // the error is shown and the profile is still submitted without it.
            if (avatarFile != null) {
                params.put("avatar", avatarFile);
            }
        } catch (Exception e) {
            showError(e.getMessage());
        }
        submit("http://api.shop.example/app.php?c=User&a=editUserMsg", params);
    }

    @Override
    protected void onSubmitted(JSONObject json) {
        // Listeners in this process for ACTION_USER_INFO_CHANGED learn that the profile changed
        // before this screen closes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BroadcastCommon.ACTION_USER_INFO_CHANGED));
        finish();
    }
}
