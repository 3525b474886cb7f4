/*
 * One form serves two purposes, chosen by the integer "type" extra: 2 switches the title and
 * prompt to business cooperation, and any other value keeps the feedback texts. submit checks the
 * question and phone fields. It then passes type, the text fields and a sex code to the base
 * class's submit(url, params).
 */
package com.work.laimi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

/**
 * 意见反馈(type 1) / 商务合作(type 2)
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_ten)
    Button tvTen;
    private int type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        // Defaults to 1 when the extra is missing. The same value is sent to the server, so e.g. 3
        // shows the feedback texts but is posted as 3.
        type = getIntent().getIntExtra("type", 1);
        tvTitle.setText(type == 2 ? "商务合作" : "意见反馈");
        etQuestion.setHint(type == 2 ? "请描述您的合作意向" : "请输入您的问题或建议");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_ten:
                submit();
                break;
        }
    }

    private void submit() {
        // Question and phone are required, checked in that order; the name may be left empty.
        if (isInputEmpty(etQuestion)) {
            showMessage("请输入内容");
            return;
        }
        if (isInputEmpty(etPhone)) {
            showMessage("请输入联系电话");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("content", etQuestion.getText().toString().trim());
        params.put("phone", etPhone.getText().toString().trim());
        params.put("name", etName.getText().toString().trim());
        // Woman maps to "2"; man, and no selection at all, map to "1".
        params.put("sex", rgSex.getCheckedRadioButtonId() == R.id.rb_woman ? "2" : "1");
        // Passes the URL and parameters to the base class's two-argument submit; this method
        // itself only validates and builds the parameters.
        submit("http://api.shop.example/app.php?c=Feedback&a=add", params);
    }
}
