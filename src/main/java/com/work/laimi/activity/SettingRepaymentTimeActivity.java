/*
 * Runs the screen that sets a card's bill day and repayment day. It reads the card info from the
 * launching intent to show the card, then lets the user pick two dates in bottom-sheet pickers
 * that are created on first use. pickerType records which picker was opened, so the shared
 * onDateSet callback stores the result in the right fields. Each picker's range is bounded by the
 * date chosen in the other picker, or by the current month if none is chosen. Submitting posts
 * only the two day-of-month numbers with the user id and card code. On success it posts a
 * SettingRepaymentTimeEvent through EventBus and closes.
 */
package com.work.laimi.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.RepaymentCartListBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.bean.SettingRepaymentTimeEvent;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.BankViewUtils;
import com.work.laimi.utils.DateUtils;
import com.work.laimi.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;
import java.util.Date;

public class SettingRepaymentTimeActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfo;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.onBillOrder_bt)
    RelativeLayout onBillOrderBt;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_arrow2)
    ImageView ivArrow2;
    @BindView(R.id.onRepayment_bt)
    RelativeLayout onRepaymentBt;
    @BindView(R.id.cardCode_tv)
    TextView cardCodeTv;
    /**
     * Both pickers are created lazily and reused, so every later show uses the same dialog with
     * its range adjusted before display.
     */
    private DatePickerDialog startTimePicker;
    private DatePickerDialog endTimePicker;
    /**
     * Set in onDateSet; a non-empty value means that day has been chosen, and it is parsed back to
     * limit the other picker's range.
     */
    private String billDate;
    private String repayDate;
    private String routId;
    private String subId;
    private RepaymentCartListBean cardInfo;
    /**
     * 1 while the bill picker is open, 2 while the repayment picker is open; it is set just before
     * show so onDateSet can tell which date it is receiving.
     */
    private int pickerType;
    /**
     * Only the day of the month is kept, and these two numbers are what gets submitted.
     */
    private int billDay;
    private int repayDay;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting_repayment_time);
        ButterKnife.bind(this);
        tvTitle.setText("修改卡片信息");
        tvLeft.setVisibility(View.VISIBLE);
        routId = getIntent().getStringExtra("routId");
        subId = getIntent().getStringExtra("subId");
        // The card info extra is required: the next three lines read its fields, so launching
        // without "cardInfo" throws a NullPointerException here.
        cardInfo = getIntent().getParcelableExtra("cardInfo");
        BankViewUtils.setBankIcon(ivImage, cardInfo.bankCode);
        BankViewUtils.setBankName(tvBankName, cardInfo.bankName, cardInfo.cardCode);
        BankViewUtils.setCardCode(cardCodeTv,cardInfo.cardCode);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_left, R.id.btn_sign, R.id.onBillOrder_bt, R.id.onRepayment_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_sign:
                submitBill();
                break;
            case R.id.onBillOrder_bt:
                showBillDatePicker();
                break;
            case R.id.onRepayment_bt:
                showRepayDatePicker();
                break;
        }
    }

    /**
     * 提交数据
     */
    public void submitBill() {
        //账单日
        if (TextUtils.isEmpty(billDate)) {
            ToastUtils.showShort("请选择账单日");
            return;
        }
        //还款日
        if (TextUtils.isEmpty(repayDate)) {
            ToastUtils.showShort("请选择还款日");
            return;
        }
        // Both days must be chosen first. Only the day numbers are sent, as strings, and the
        // picked year and month are dropped: picking the 5th of any month sends billTime "5".
        RequestParams requestParams = new RequestParams();
        requestParams.put("billTime", billDay + "");
        requestParams.put("repTime", repayDay + "");
        requestParams.put("userId", PrefsUtil.get(CaiNiaoApplication.getAppContext(), "userId", ""));
        requestParams.put("cardCode", cardInfo.cardCode);
        HttpHelper.post("https://service.example/app/cardInfo/setBill", requestParams, new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
        }, "https://service.example/app/cardInfo/setBill", requestParams.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showError(throwable.getMessage());
            }

            @Override
            public void onResponse(int mStatusCode, ResponseHttps<Object> response) {
                // Only a successful response moves on; the days passed are the ones stored when
                // submit was tapped.
                if (response.isSuccess()) {
                    onBillSuccess(billDay, repayDay);
                }
            }
        });
    }

    /**
     * 选择还款日
     */
    public void showRepayDatePicker() {
        // Set before the dialog opens, because the callback has no other way to tell which picker
        // produced the date.
        pickerType = 2;
        if (endTimePicker == null) {
            Calendar calendar = Calendar.getInstance();
            // On first creation the dialog's initial selection is today's date.
            endTimePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            //本月的最后一天
            Calendar mCalendar = Calendar.getInstance();
            int lastMothDaySize = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            mCalendar.set(Calendar.DAY_OF_MONTH, lastMothDaySize);
        }
        // If a bill date exists it becomes the minimum, so the repayment day cannot fall before
        // it; otherwise the minimum is the first day of the current month.
        if (!TextUtils.isEmpty(billDate)) {
            Date date = DateUtils.parseDate(billDate, DateUtils.DATE_FORMAT);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            endTimePicker.setMinDate(calendar);
        } else {
            Calendar mCalendar = Calendar.getInstance();
            // Adding zero months leaves the month unchanged; setting the day to 1 then gives the
            // first of the current month.
            mCalendar.add(Calendar.MONTH, 0);
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            endTimePicker.setMinDate(mCalendar);
        }

        // The tag names the fragment in the support fragment manager; the bill picker uses a
        // different tag.
        endTimePicker.show(getSupportFragmentManager(), "dateEndTime");
    }

    /**
     * 选择账单日
     */
    public void showBillDatePicker() {
        pickerType = 1;
        // The minimum is set only on creation, so it stays at the first of the month that was
        // current when the picker was first opened.
        if (startTimePicker == null) {
            Calendar calendar = Calendar.getInstance();
            startTimePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            //当前月份的第一天,才是开始时间
            Calendar mCalendar = Calendar.getInstance();
            //设置本月第一天
            mCalendar.add(Calendar.MONTH, 0);
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            startTimePicker.setMinDate(mCalendar);
        }
        // A chosen repayment date caps the bill picker, which keeps the bill day on or before it.
        if (!TextUtils.isEmpty(repayDate)) {
            Date date = DateUtils.parseDate(repayDate, DateUtils.DATE_FORMAT);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            startTimePicker.setMaxDate(calendar);
        } else {
            //本月最后一天为结束时间
            Calendar mCalendar = Calendar.getInstance();
            // getActualMaximum gives the real length of the current month, for example 30 for a
            // 30-day month, so the cap falls on its last day.
            int maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            mCalendar.set(Calendar.DAY_OF_MONTH, maxDay);
            startTimePicker.setMaxDate(mCalendar);
        }

        // The listener is set again on every show, while the repayment picker relies on the one
        // given to newInstance.
        startTimePicker.setOnDateSetListener(this);
        startTimePicker.show(getSupportFragmentManager(), "dateStartTime");
    }


    /**
     * 账单日和还款日设置成功后发送事件并关闭页面
     */
    public void onBillSuccess(int billDay, int repayDay) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SettingRepaymentTimeEvent(this.billDay, this.repayDay));
        finish();
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Any value other than 2 is treated as the bill picker.
        if (pickerType == 2) {
            //还款日
            repayDate = year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth - 1);
            repayDay = dayOfMonth;
            // The label shows only the day number with the 日 suffix, matching what is submitted.
            tvEndTime.setText(repayDay + "日");
        } else {
            //账单日
            billDate = year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth + 1);
            billDay = dayOfMonth;
            tvStartTime.setText(billDay + "日");
        }
    }
}
