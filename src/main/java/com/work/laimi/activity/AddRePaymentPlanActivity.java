/*
 * Collects a repayment plan for one credit card and posts it to the server. initContent does the
 * setup. It reads the card, the channel item and the route and sub ids from the launching intent,
 * fills the card header, and attaches one amount formatter to both amount fields. It also builds
 * the multi-day calendar popup and reads a last-known location. The user then picks days, a
 * province and city from a list fetched on first use, and a repayment type that decides how the
 * second amount field is checked; validateAndSubmit reads these fields in a fixed order before
 * calling submitPlan. A successful server response opens the preview screen, and an EventBus event
 * refreshes the bill and repayment days shown on the header.
 */
package com.work.laimi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.loopj.android.http.RequestParams;
import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardChoosePassageListBean;
import com.work.laimi.bean.ProinceCityBean;
import com.work.laimi.bean.RepaymentCartListBean;
import com.work.laimi.bean.RepaymentPlanAllBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.bean.SettingRepaymentTimeEvent;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.dialog.BottomDialog;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.BankViewUtils;
import com.work.laimi.utils.DateUtils;
import com.work.laimi.utils.DebugLog;
import com.work.laimi.utils.IpUtils;
import com.work.laimi.utils.ToastUtils;
import com.work.laimi.widget.popup.BottomPopupBuilder;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 添加还款计划
 */

public class AddRePaymentPlanActivity extends BaseActivity implements TextWatcher, DatePickerDialog.OnDateSetListener {


    /**
     * Views bound by ButterKnife.bind in initContent; they stay null until that call has run.
     */
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.cardCode_tv)
    TextView cardCodeTv;
    @BindView(R.id.tv_bill_time)
    TextView tvBillTime;
    @BindView(R.id.repTime_tv)
    TextView repTimeTv;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.onStartTime_bt)
    RelativeLayout onStartTimeBt;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.onEndTime_bt)
    RelativeLayout onEndTimeBt;
    @BindView(R.id.tv_card_money_title)
    TextView tvCardMoneyTitle;
    @BindView(R.id.et_card_money_total)
    EditText etCardMoneyTotal;
    @BindView(R.id.tv_city_title)
    TextView tvCityTitle;
    @BindView(R.id.tv_city_text)
    TextView tvCityText;
    @BindView(R.id.tv_card_money_reserve_title)
    TextView tvCardMoneyReserveTitle;
    @BindView(R.id.et_card_money_reserve)
    EditText etCardMoneyReserve;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    /**
     * Holds the most recently created instance, assigned in initContent.
     */
    public static Activity currentActivity;
    /**
     * Built once on first display and reused afterwards; onDestroy drops it.
     */
    private OptionsPickerView cityPicker;
    /**
     * Provinces with nested cities, fetched on the first city-picker request; while null or empty,
     * each request fetches again.
     */
    private List<ProinceCityBean> provinceCityList;
    /**
     * Start and end day as year-month-day text, written by the calendar popup's confirm handler or
     * by onDateSet, and sent as startDate and billDate.
     */
    private String startDate;
    private String endDate;
    /**
     * 1 while the start-date dialog is open, 2 for the end-date dialog; onDateSet treats any value
     * other than 1 as the end date.
     */
    private int pickingMode;
    private DatePickerDialog endDatePicker;
    private DatePickerDialog startDatePicker;
    /**
     * Channel item from the intent; its normMin and normMax strings feed the hint and the note,
     * and normMax is the upper limit in validateAndSubmit.
     */
    private CardChoosePassageListBean passageItem;
    /**
     * Amount text read from the two fields at submit time and sent as entered.
     */
    private String totalAmount;

    private String reserveAmount;

    private boolean reserveTextEnabled = true;

    /**
     * "1" means a single repayment amount and "0" a number of repayments; starting at "1" makes
     * the amount range check apply until the user picks the other type.
     */
    private String repayType = "1";

    /**
     * Province name chosen in the city picker; cityArea holds the city name and is empty for
     * provinces without cities.
     */
    private String cityName;

    private String cityArea;

    /**
     * Card from the intent: shown in the header, sent by cardCode, passed on to the next screens,
     * and its billTime and repTime are changed by the EventBus handler.
     */
    private RepaymentCartListBean cardInfo;

    private String subId;

    private String routeId;

    /**
     * Stay 0.0 when no provider, permission or cached fix is available, so the plan is then sent
     * with location "0.0/0.0".
     */
    private double latitude = 0.0;
    private double longitude = 0.0;


    @Override
    protected void initContent() {
        setContentView(R.layout.activity_add_repayment_plan);
        ButterKnife.bind(this);
        tvTitle.setText("新增还款计划");
        tvLeft.setVisibility(View.VISIBLE);
        // This registration is paired with the unregister in onDestroy; EventBus keeps a reference
        // to the subscriber until then.
        currentActivity = this;
        EventBus.getDefault().register(this);
        // The route id arrives under the key "routId", spelled as here.
        routeId = getIntent().getStringExtra("routId");
        subId = getIntent().getStringExtra("subId");
        cardInfo = getIntent().getParcelableExtra("cardInfo");
        passageItem = getIntent().getParcelableExtra("itemData");

        // A missing "itemData" or "cardInfo" extra leaves the field null, and the lines below then
        // throw a NullPointerException.
        etCardMoneyTotal.setHint("单次还款" + passageItem.normMin + " - " + passageItem.normMax);
        tvBeizhu.setText("1、单次还款总金额为" + passageItem.normMin + " - " + passageItem.normMax + "元" + "\n" +
                "2、卡内预留金额至少为还款总额的5%（且最低200元），预留金额越高，总还款手续费越低" + "\n" +
                "3、为了美化信用卡账单，只能还款每天最多扣款9次；" + "\n" +
                "4、开始日期设置为账单日之后，完成日期设置为最后还款日之前");
        BankViewUtils.setBankIcon(ivImage, cardInfo.bankCode);
        BankViewUtils.setBankName(tvBankName, cardInfo.bankName, cardInfo.cardCode);
        BankViewUtils.setCardCode(cardCodeTv, cardInfo.cardCode);

        // Each day label is hidden rather than shown with an empty value; the same rules run again
        // in onSettingRepaymentTimeEvent.
        if (!TextUtils.isEmpty(cardInfo.billTime)) {
            tvBillTime.setText("账单日：" + cardInfo.billTime + "日");
            tvBillTime.setVisibility(View.VISIBLE);
        } else {
            tvBillTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cardInfo.repTime)) {
            repTimeTv.setText("还款日：" + cardInfo.repTime + "日");
            repTimeTv.setVisibility(View.VISIBLE);
        } else {
            repTimeTv.setVisibility(View.GONE);
        }

        // One watcher serves both amount fields; afterTextChanged edits whichever Editable
        // changed.
        etCardMoneyReserve.addTextChangedListener(this);
        etCardMoneyTotal.addTextChangedListener(this);
        // The popup is built once here and shown from onViewClicked.
        initCalendarPopup();

        // Location is read once, from the cached last fix only; no updates are requested, so the
        // coordinates may be absent or old.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setCostAllowed(false);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // Passing true limits the choice to enabled providers; null means none qualifies, and the
        // coordinates stay 0.0.
        String providerStr = locationManager.getBestProvider(criteria, true);
        if (providerStr != null) {
            // 权限检查
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission
                    .ACCESS_COARSE_LOCATION) != PackageManager
                    .PERMISSION_GRANTED) {
                // Without either location permission the method ends here; everything else in
                // initContent has already run.
                return;
            }
            // Returns null when the provider has no cached fix, which again leaves 0.0.
            Location location = locationManager.getLastKnownLocation(providerStr);
            if (location != null) {
                //获取经纬度
                latitude = location.getLatitude();//获取纬度
                longitude = location.getLongitude();//获取经度
            }
        }
    }

    /**
     * 提交还款计划
     *
     * @param startDay   开始日期
     * @param endDay     完成日期
     * @param sumMoney   还款总金额
     * @param rate       卡内预留金额
     * @param province   还款省
     * @param city       还款市
     * @param cartEntity 还款的卡
     * @param routId     通路ID
     * @param subId      子账户ID
     * @param repayType  还款类型 1单次还款 0还款笔数
     */
    public void submitPlan(String startDay, String endDay,
                           String sumMoney, String rate,
                           String province, String city,
                           RepaymentCartListBean cartEntity,
                           String routId, String subId, String repayType,
                           String userIp, String lcation, String dateListStr) {

        // Maps the arguments to server field names: the end day goes out as billDate, the reserve
        // field value as setAmount, and the total as billAmount.
        RequestParams params = new RequestParams();
        params.put("startDate", startDay);
        params.put("billDate", endDay);
        params.put("setAmount", rate);
        params.put("billAmount", sumMoney);
        // The user id comes from preferences and is an empty string if never stored.
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("cardCode", cartEntity.cardCode);
        params.put("province", province);
        params.put("city", city);
        params.put("routId", routId);
        params.put("subId", subId);
        params.put("type", repayType);
        params.put("userIp", userIp);
        params.put("location", lcation);
        params.put("dateListStr", dateListStr);
        String url = "https://app.service.example/app/repay/addPlan";
        // The TypeToken tells JsonResponseHandler to parse the body into a ResponseHttps wrapping
        // a RepaymentPlanAllBean.
        HttpHelper.post(url, params, new JsonResponseHandler<RepaymentPlanAllBean>(
                new TypeToken<ResponseHttps<RepaymentPlanAllBean>>() {
                }, url, params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                // A network or parse failure only shows the error message; no field of this screen
                // changes.
                showToast(error.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, ResponseHttps<RepaymentPlanAllBean> response) {
                // An unsuccessful response is ignored with no message. On success, the preview
                // screen gets the same ids and card plus the returned plan, and this screen stays
                // on the back stack.
                if (response.isSuccess()) {
                    Intent intent = new Intent(AddRePaymentPlanActivity.this, PreRePaymentPlanActivity.class);
                    intent.putExtra("routId", routId);
                    intent.putExtra("subId", subId);
                    intent.putExtra("cardInfo", cartEntity);
                    intent.putExtra("planInfo", response.getData());
                    startActivity(intent);
                }
            }
        });
    }

    BasePopupWindow popupWindow;

    CalendarView calendarView;

    TextView yearText;
    TextView lunarText;
    TextView monthDayText;
    TextView currentDayText;

    TextView cancelText;
    TextView confirmText;
    String selectedDates;

    /**
     * Builds the bottom popup with its calendar and header texts once; these views are looked up
     * in the popup's own layout, so ButterKnife does not bind them.
     */
    private void initCalendarPopup() {

        popupWindow = new BottomPopupBuilder(this).setGravity(Gravity.BOTTOM);
        calendarView = (CalendarView) popupWindow.findViewById(R.id.calendarView);
        yearText = (TextView) popupWindow.findViewById(R.id.tv_year);
        lunarText = (TextView) popupWindow.findViewById(R.id.tv_lunar);
        monthDayText = (TextView) popupWindow.findViewById(R.id.tv_month_day);
        currentDayText = (TextView) popupWindow.findViewById(R.id.tv_current_day);

        // The header starts on today's date, labelled "今日".
        yearText.setText(String.valueOf(calendarView.getCurYear()));
        monthDayText.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        lunarText.setText("今日");
        currentDayText.setText(String.valueOf(calendarView.getCurDay()));
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
                // 今天之前的日期不可选
                com.haibin.calendarview.Calendar date = new com.haibin.calendarview.Calendar();
                // Today is rebuilt on each check from the view's current year, month and day;
                // returning true for an earlier day makes the calendar reject it.
                date.setDay(calendarView.getCurDay());
                date.setMonth(calendarView.getCurMonth());
                date.setYear(calendarView.getCurYear());
                return calendar.compareTo(date) < 0;
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

            }
        });

        calendarView.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
            @Override
            public void onCalendarMultiSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onMultiSelectOutOfSize(com.haibin.calendarview.Calendar calendar, int maxSize) {

            }

            @Override
            public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
                // When the tapped day's day-of-month equals today's, only a toast is shown and the
                // header keeps its previous text; otherwise the header shows the tapped day with
                // its lunar text.
                if (new GregorianCalendar().get(GregorianCalendar.DAY_OF_MONTH) != calendar.getDay()) {
                    monthDayText.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
                    yearText.setText(String.valueOf(calendar.getYear()));
                    lunarText.setText(calendar.getLunar());
                } else {
                    ToastUtils.showShort("当前日期选择无效");
                }

            }
        });
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Uses the calendar's selected day rather than the year and month passed in, so
                // the header keeps showing the selection while the user pages.
                Calendar calendar = calendarView.getSelectedCalendar();
                monthDayText.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
            }
        });

        cancelText = (TextView) popupWindow.findViewById(R.id.quxiao_bt);
        confirmText = (TextView) popupWindow.findViewById(R.id.queren_bt);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a toast is shown and the popup stays open.
                List<Calendar> list = calendarView.getMultiSelectCalendars();
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("请选择日期");
                    return;
                }
                // The buffer is reused across confirms, so it is emptied first to keep earlier
                // selections out.
                selectedDatesBuffer.delete(0, selectedDatesBuffer.length());
                for (Calendar calendar : list) {
                    // Each day is written as year-month-day plus a comma; three picked days give
                    // three entries and a trailing comma, which the substring below cuts off.
                    selectedDatesBuffer.append(
                            calendar.getYear() + "-" +
                                    calendar.getMonth() + "-" +
                                    calendar.getDay() + ",");
                }
                DebugLog.log("calendarList:" + selectedDatesBuffer.toString());
                selectedDates = selectedDatesBuffer.substring(0, selectedDatesBuffer.length() - 1);
                // Start and end come from the first and last entries of the list as returned, and
                // the label shows only the count, e.g. "已选择3天" for three days.
                startDate = list.get(0).getYear() + "-" +
                        list.get(0).getMonth() + "-" +
                        list.get(0).getDay();

                endDate = list.get(list.size() - 1).getYear() + "-" +
                        list.get(list.size() - 1).getMonth() + "-" +
                        list.get(list.size() - 1).getDay();

                tvStartTime.setText("已选择" + list.size() + "天");

                popupWindow.dismiss();

            }
        });
    }

    /**
     * 确认提交
     */
    public void validateAndSubmit() {
        // The checks run in order, and the first failing one shows a toast and returns without
        // submitting.
        totalAmount = etCardMoneyTotal.getText().toString();
        if (TextUtils.isEmpty(totalAmount)) {
            ToastUtils.showShort("请输入还款总额");
            return;
        } else {
            // Non-numeric text makes parseDouble throw a NumberFormatException; the parsed value
            // itself is not used.
            double textNum = Double.parseDouble(totalAmount);
        }

        // Passes when either the province or the city is set; the toast shows the city field's
        // hint.
        if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(cityArea)) {
            ToastUtils.showShort(tvCityText.getHint());
            return;
        }
        reserveAmount = etCardMoneyReserve.getText().toString();
        if (TextUtils.isEmpty(reserveAmount)) {
            ToastUtils.showShort(etCardMoneyReserve.getHint());
            return;
        } else {
            // The range check applies only to type "1"; with type "0" the count is accepted as
            // typed.
            if (repayType.equals("")) {
                ToastUtils.showShort("请先选择还款类型");
                return;
            } else if (repayType.equals("1")) {
                // Example with normMax "5000": 150 fails the lower bound, 6000 fails the upper
                // bound, 300 passes. Both limits apply to the reserve field, not to totalAmount.
                double textNum = Double.parseDouble(reserveAmount);
                if (textNum < 200) {
                    ToastUtils.showShort("单次还款不能小于200");
                    return;
                }
                if (textNum > Double.parseDouble(passageItem.normMax)) {
                    ToastUtils.showShort("单次还款最大金额不能大于" + passageItem.normMax + "元");
                    return;
                }
            }
        }
        // selectedDates is set only by the calendar popup's confirm button, so choosing dates
        // through the dialog pickers alone does not pass this check.
        if (TextUtils.isEmpty(selectedDates)) {
            ToastUtils.showShort("请选择日期");
            return;
        }

        // Location goes out as "latitude/longitude", e.g. "0.0/0.0" when no fix was read.
        submitPlan(startDate, endDate,
                totalAmount, reserveAmount,
                cityName, cityArea,
                cardInfo, routeId, subId, repayType,
                IpUtils.getIpAddress(),
                latitude + "/" + longitude,
                selectedDates);
    }

    /**
     * 展示开始日期选择器
     */
    public void showStartDatePicker() {
        // The mode must be set before the dialog shows so that onDateSet routes the result to the
        // start date.
        pickingMode = 1;
        // Created once with today's date; later calls reuse it and only update its bounds.
        if (null == startDatePicker) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            startDatePicker = DatePickerDialog.newInstance(
                    this, calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH),
                    calendar.get(java.util.Calendar.DATE));
        }

        // An end date already chosen caps the start date; endDate has to be in
        // DateUtils.DATE_FORMAT for parseDate to read it.
        if (!TextUtils.isEmpty(endDate)) {
            java.util.Calendar calendarDestDate = java.util.Calendar.getInstance();
            Date date = DateUtils.parseDate(endDate, DateUtils.DATE_FORMAT);
            calendarDestDate.setTime(date);
            startDatePicker.setMaxDate(calendarDestDate);
        }
        // The minimum is now, so earlier days cannot be chosen.
        java.util.Calendar calendarMiniDate = java.util.Calendar.getInstance();
        calendarMiniDate.setTime(new Date());
        startDatePicker.setMinDate(calendarMiniDate);
        startDatePicker.setOnDateSetListener(this);
        startDatePicker.show(getSupportFragmentManager(), "dateStartTime");
    }

    /**
     * 展示结束日期选择器
     */
    public void showEndDatePicker() {
        pickingMode = 2;
        if (null == endDatePicker) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            endDatePicker = DatePickerDialog.newInstance(
                    this, calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH),
                    calendar.get(java.util.Calendar.DATE));
        }
        // A start date already chosen sets the earliest allowed end date.
        if (!TextUtils.isEmpty(startDate)) {
            java.util.Calendar calendarMiniDate = java.util.Calendar.getInstance();
            Date date = DateUtils.parseDate(startDate, DateUtils.DATE_FORMAT);
            calendarMiniDate.setTime(date);
            endDatePicker.setMinDate(calendarMiniDate);
        }
        endDatePicker.show(getSupportFragmentManager(), "dateEndTime");
    }


    /**
     * 展示城市选择器
     */
    public void showCityPicker() {
        // The first call only fetches; the picker then opens from the success callback through
        // setProvinceCityList. Later calls reuse the cached list. A failed request shows the error
        // and leaves the list null, so the next tap fetches again.
        if (provinceCityList == null || provinceCityList.size() == 0) {
            RequestParams params = new RequestParams();
            params.add("subId", subId);
            String url = "https://app.service.example/app/route/searchProvinceCity";
            HttpHelper.post(url, params,
                    new JsonResponseHandler<List<ProinceCityBean>>(new TypeToken<ResponseHttps<List<ProinceCityBean>>>() {
                    }, url, params.toString()) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
                            showToast(error.getMessage());
                        }

                        @Override
                        public void onSuccess(int statusCode, ResponseHttps<List<ProinceCityBean>> response) {
                            if (response.isSuccess()) {
                                setProvinceCityList(response.getData());
                            }
                        }
                    });
        } else {
            showCityPickerDialog();
        }
    }

    private void showCityPickerDialog() {
        // The picker and its option lists are built once from provinceCityList as it is at that
        // time; they are rebuilt only after onDestroy sets cityPicker to null.
        if (null == cityPicker) {
            cityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    ProinceCityBean provinceBean = provinceCityList.get(options1);
                    // Reset first, so a city picked earlier does not stick to a province without
                    // cities.
                    cityArea = "";
                    if (null != provinceBean.city && provinceBean.city.size() != 0) {
                        ProinceCityBean.CityBean cityBean = provinceBean.city.get(options2);
                        cityArea = cityBean.areaName;
                    }

                    cityName = provinceBean.areaName;
                    // The label joins the province and city names with no separator.
                    tvCityText.setText(cityName + cityArea);
                }
            }).build();

            // The second level holds one city list per province, at the same index as its
            // province.
            List<List<ProinceCityBean.CityBean>> optionCitys = new ArrayList<>();
            for (ProinceCityBean provinceBean : provinceCityList) {
                optionCitys.add(provinceBean.city);
            }
            cityPicker.setPicker(provinceCityList, optionCitys);

        }

        cityPicker.show();
    }

    /**
     * Stores the list and opens the picker at once; the city fetch calls this on success.
     */
    public void setProvinceCityList(List<ProinceCityBean> provinceCityList) {
        this.provinceCityList = provinceCityList;
        showCityPickerDialog();
    }

    /**
     * 展示还款类型选择器
     */
    public void showRepayTypeDialog() {
        // Hides the keyboard first, so it does not cover the bottom dialog.
        hideKeyboard(this, getCurrentFocus());
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.setAnchor(this.tvCardMoneyReserveTitle);
        View contentView = bottomDialog.getContentView();
        final TextView hkbsText = contentView.findViewById(R.id.hkbs_tv);
        final TextView dchkText = contentView.findViewById(R.id.dchk_tv);
        hkbsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options make the reserve field editable and set repayType, the title and
                // the hint; the title shows the tapped option's own text.
                etCardMoneyReserve.setFocusable(true);
                etCardMoneyReserve.setFocusableInTouchMode(true);
                repayType = "0";
                tvCardMoneyReserveTitle.setText(hkbsText.getText().toString().trim());
                etCardMoneyReserve.setHint("请输入还款笔数");
                reserveTextEnabled = false;
                bottomDialog.dismiss();
            }
        });
        dchkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCardMoneyReserve.setFocusable(true);
                etCardMoneyReserve.setFocusableInTouchMode(true);
                repayType = "1";
                tvCardMoneyReserveTitle.setText(dchkText.getText().toString().trim());
                etCardMoneyReserve.setHint("请输入单次还款金额");
                reserveTextEnabled = false;
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, View focusView) {
        // With no focused view there is no window token, so nothing happens.
        if (focusView != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    /**
     * Scratch buffer for the calendar confirm handler, emptied before each use.
     */
    StringBuffer selectedDatesBuffer = new StringBuffer();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the picker so a new one would be built; the unregister pairs with the register in
        // initContent.
        cityPicker = null;
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear from the dialog is zero-based, hence the +1 in each string built here.
        if (pickingMode == 1) {
            startDate = year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth + 1);
            tvStartTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        } else {
            endDate = year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth - 1);
            tvEndTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by both amount fields; each edit made to s below fires this watcher again.
        String text = s.toString();
        int index = text.indexOf(".");
        // A leading dot gets a zero, e.g. ".5" becomes "0.5"; on the pass that the insert
        // triggers, the dot is at index 1.
        if (index == 0) {
            s.insert(0, "0");
        }

        // 最多保留两位小数
        if (index > 0) {
            // Removes one character past the second decimal per call, e.g. "12.345" becomes
            // "12.34". Each removal fires the watcher again, so a pasted "1.2345" becomes "1.235"
            // and then "1.23".
            if (text.length() - index - 1 > 2) {
                s.delete(index + 3, index + 4);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingRepaymentTimeEvent(SettingRepaymentTimeEvent event) {
        // Overwrites the card's days with the event values and redraws the two labels by the same
        // rules as initContent. submitPlan and the settings screen later receive the updated card.
        cardInfo.billTime = event.startDay + "";
        cardInfo.repTime = event.endDay + "";
        if (!TextUtils.isEmpty(cardInfo.billTime)) {
            tvBillTime.setText("账单日：" + cardInfo.billTime + "日");
            tvBillTime.setVisibility(View.VISIBLE);
        } else {
            tvBillTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cardInfo.repTime)) {
            repTimeTv.setText("还款日：" + cardInfo.repTime + "日");
            repTimeTv.setVisibility(View.VISIBLE);
        } else {
            repTimeTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_left, R.id.onStartTime_bt, R.id.city_bt, R.id.onEndTime_bt, R.id.btn_sign, R.id.sett_bt, R.id.tv_card_money_reserve_title})
    public void onViewClicked(View view) {
        // canHandleClick from BaseActivity can drop a click; nothing below runs in that case.
        if (!canHandleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.sett_bt:
                // The settings screen receives the same ids and card that this screen holds.
                Intent intent = new Intent(AddRePaymentPlanActivity.this, SettingRepaymentTimeActivity.class);
                intent.putExtra("routId", routeId);
                intent.putExtra("subId", subId);
                intent.putExtra("cardInfo", cardInfo);
                startActivity(intent);
                break;
            case R.id.onStartTime_bt:
                // The start-time row opens the multi-day calendar popup, not the start-date
                // dialog.
                popupWindow.showPopupWindow();
                break;
            case R.id.city_bt:
                showCityPicker();
                break;
            case R.id.btn_sign:
                validateAndSubmit();
                break;
            case R.id.tv_card_money_reserve_title:
                showRepayTypeDialog();
                break;
            default:
                break;
        }
    }
}
