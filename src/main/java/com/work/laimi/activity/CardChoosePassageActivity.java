/*
 * Shows a card payment order before it is placed: the paying card, the amount, the chosen channel
 * with its rate and fee, the net amount and the receiving card. When the channel's isFree is
 * nonzero, the user must also pick a province and a city. initView reads two parcelable extras,
 * and initData reads a last-known coarse location that goes into the order. Province and city
 * lists are fetched from the server on tap and shown in option pickers. Cities are reused for an
 * unchanged province through cachedProvince. submitOrder posts the order; on success it finishes
 * this screen and opens either a verification-code screen or a web page, depending on the server's
 * resultType.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardChoosePassageListBean;
import com.work.laimi.bean.CardReceiptInfoBean;
import com.work.laimi.bean.ProvinceBean;
import com.work.laimi.bean.QuickOrderBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.BankViewUtils;
import com.work.laimi.utils.IpUtils;
import com.work.laimi.utils.ResUtils;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.List;

public class CardChoosePassageActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dzk_img)
    ImageView dzkImg;
    @BindView(R.id.dzk_tv)
    TextView dzkTv;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.shxx_ll)
    LinearLayout shxxLl;
    private CardReceiptInfoBean receiptInfo;
    private CardChoosePassageListBean passageItem;
    /**
     * Formats to two decimals, both for the rate percentage and for the net amount.
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.jytd_tv)
    TextView jytdTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    /**
     * Assigned in initView to the most recently created instance of this screen.
     */
    public static Activity activityInstance;
    @BindView(R.id.xfsf_rl)
    RelativeLayout xfsfRl;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.xfcs_rl)
    RelativeLayout xfcsRl;
    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.xfhy_ll)
    LinearLayout xfhyLl;
    @BindView(R.id.tv_hangYe)
    TextView tvHangYe;

    /**
     * Each picker is built lazily on first show and then reused for the rest of this screen's
     * life.
     */
    OptionsPickerView provincePicker;
    OptionsPickerView cityPicker;

    private List<ProvinceBean> provinces;//省
    private List<ProvinceBean> cities;//市
    /**
     * Current province; submitOrder sends its areaName, and fetchCities uses its id as parentId.
     */
    private ProvinceBean selectedProvince;

    private ProvinceBean cachedProvince;//缓存的上一个省

    /**
     * Reset to null when a different province is picked, so a city from the old province is not
     * sent.
     */
    private ProvinceBean selectedCity;

    //获取经纬度
    private double latitude = 0.0;
    /**
     * Both coordinates stay 0.0 unless initData finds a last-known location; they are sent as
     * "latitude/longitude", so with no fix the order carries "0.0/0.0".
     */
    private double longitude = 0.0;

    /**
     * Does nothing until fetchProvinces has stored a list.
     */
    private void showProvincePicker() {

        if (provinces == null) {
            return;
        }


        // The option list is attached only when the picker is built, and later calls just show the
        // same picker again.
        if (provincePicker == null) {
            provincePicker = new OptionsPickerBuilder(CardChoosePassageActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    // Picking a different province than before clears the city. The first pick,
                    // while selectedProvince is still null, has nothing to clear.
                    if (selectedProvince != null && selectedProvince.id != provinces.get(options1).id) {
                        selectedCity = null;
                        tvCity.setText("");
                    }
                    selectedProvince = provinces.get(options1);
                    tvProvince.setText(selectedProvince.areaName);


                }
            }).build();//创建对象


            provincePicker.setPicker(provinces);

        }


        if (provincePicker != null) {
            provincePicker.show();
        }


    }

    /**
     * Called only after a city list is available, either freshly fetched or cached for the same
     * province.
     */
    private void showCityPicker() {

        if (cities == null) {
            return;
        }

        // Recording the province whose cities are about to be shown lets fetchCities skip the
        // request while the selection stays the same.
        cachedProvince = selectedProvince;

        if (cityPicker == null) {
            cityPicker = new OptionsPickerBuilder(CardChoosePassageActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    selectedCity = cities.get(options1);
                    tvCity.setText(selectedCity.areaName);


                }
            }).build();//创建对象
        }

        // Unlike the province picker, the list is set on every show, because cities change with
        // the chosen province.
        cityPicker.setPicker(cities);


        if (cityPicker != null) {
            cityPicker.show();
        }

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choose_passage_card);
        ButterKnife.bind(this);
        tvTitle.setText("选择通道");
        tvLeft.setVisibility(View.VISIBLE);
        activityInstance = this;
        receiptInfo = getIntent().getParcelableExtra("cardReceiptInfoBean");
        passageItem = getIntent().getParcelableExtra("itemData");
        // rate and fee arrive as strings. With money 1000, rate "0.006" and fee "2", the rate text
        // reads "0.60%+2元" and the net amount 1000 - 6 - 2 = "992.00".
        double rate = Double.parseDouble(passageItem.rate);
        tvRate.setText(String.format(ResUtils.getString(R.string.item_card_rate_desc), moneyFormat.format(rate * 100) + "%+" + passageItem.fee + "元"));
        tvRealMoney.setText(
                moneyFormat.format(receiptInfo.money - receiptInfo.money * rate - Double.parseDouble(passageItem.fee)) + ""
        );
        BankViewUtils.setBankIcon(ivBank, receiptInfo.fromCardType);
        tvBankName.setText(receiptInfo.fromCardName);
        BankViewUtils.setCardNumber(tvCardNumber, receiptInfo.fromCardNum);
        tvMoney.setText(receiptInfo.money + "");
        jytdTv.setText(passageItem.name);
        BankViewUtils.setBankIcon(dzkImg, receiptInfo.toCardType);
        BankViewUtils.setCardNameAndNumber(dzkTv, receiptInfo.toCardName, receiptInfo.toCardNum);

        // A nonzero isFree shows the province and city section, and submitOrder then requires both
        // to be picked.
        if (passageItem.isFree != 0) {
            shxxLl.setVisibility(View.VISIBLE);
        } else {
            shxxLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        //获取经纬度
        //获取位置提供器，GPS或是NetWork
        String locationProvider = null;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        //不允许产生费用，只要求粗略精度
        criteria.setCostAllowed(false);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // The true argument limits the choice to enabled providers, so null here means none is
        // usable.
        locationProvider = locationManager.getBestProvider(criteria, true);

        if (locationProvider != null) {

            // Returns without asking for permission; the order is then sent with the default
            // coordinates.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                //不为空,显示地理位置经纬度
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_left, R.id.btn_sign, R.id.xfcs_rl, R.id.xfsf_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xfsf_rl:
                fetchProvinces();
                break;
            case R.id.xfcs_rl:
                fetchCities();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_sign:
                submitOrder();
                break;
        }
    }

    /**
     * Parameters are filled before validation. If a required province or city is missing, the
     * method returns with a toast and nothing is sent.
     */
    public void submitOrder() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        requestParams.put("amount", String.valueOf(receiptInfo.money));
        requestParams.put("routId", String.valueOf(passageItem.id));
        requestParams.put("subId", String.valueOf(passageItem.subId));
        requestParams.put("receCard", receiptInfo.fromCardNum);
        requestParams.put("userIp", IpUtils.getIpAddress());
        requestParams.put("location", latitude + "/" + longitude);
        // When isFree is 0, province and city are optional and simply left out of the request if
        // not picked.
        if (selectedProvince != null) {
            requestParams.put("province", selectedProvince.areaName);
        } else {
            if (passageItem.isFree != 0) {
                showToast("请选择省份");
                return;
            }
        }

        if (selectedCity != null) {
            requestParams.put("city", selectedCity.areaName);
        } else {
            if (passageItem.isFree != 0) {
                showToast("请选择城市");
                return;
            }
        }

        String URL = "https://service.example/app/route/order";
        HttpHelper.sendRequest(URL, requestParams, new JsonResponseHandler<QuickOrderBean>(new TypeToken<ResponseHttps<QuickOrderBean>>() {
        }, URL, requestParams.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onResponse(int statusCode, ResponseHttps<QuickOrderBean> quickOrderBeanResponseHttps) {
                // A non-success response shows nothing, and this screen stays open.
                if (quickOrderBeanResponseHttps.isSuccess()) {
                    // This screen is finished before the next one starts, so back navigation from
                    // there skips it.
                    finish();
                    // resultType 1 continues in-app with the order number, both parcelables and
                    // any picked area names. Every other value opens the returned payUrl in a web
                    // view instead.
                    if (quickOrderBeanResponseHttps.getData().resultType == 1) {
                        Intent intent = new Intent(CardChoosePassageActivity.this, CardVerificationCodeActivity.class);
                        intent.putExtra("orderNo", quickOrderBeanResponseHttps.getData().orderNo);
                        intent.putExtra("cardReceiptInfoBean", receiptInfo);
                        intent.putExtra("choosePassageBean", passageItem);
                        if (selectedProvince != null) {
                            intent.putExtra("province", selectedProvince.areaName);
                        }
                        if (selectedCity != null) {
                            intent.putExtra("city", selectedCity.areaName);
                        }
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(CardChoosePassageActivity.this, WebViewActivity3.class);
                        intent.putExtra("title", "验证码");
                        intent.putExtra("url", quickOrderBeanResponseHttps.getData().payUrl);
                        startActivity(intent);
                    }


                }
            }
        });
    }

    /**
     * Needs a province first. The network is skipped when the cities already shown belong to the
     * same province id.
     */
    public void fetchCities() {


        if (selectedProvince == null) {
            showToast("请先选择省份");
            return;
        }


        // cachedProvince is set only in showCityPicker, so a failed or unsuccessful fetch never
        // marks a province as cached.
        if (cachedProvince != null && cachedProvince.id == selectedProvince.id) {/*使用缓存*/
            showCityPicker();
        } else {/*网络请求*/
            showLoading();
            RequestParams requestParams = new RequestParams();
            requestParams.put("parentId", selectedProvince.id);
            final String url = "https://service.example/app/route/city";
            HttpHelper.sendRequest(url, requestParams, new JsonResponseHandler<List<ProvinceBean>>(new TypeToken<ResponseHttps<List<ProvinceBean>>>() {
            }, url, requestParams.toString()) {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    showToast(throwable.getMessage());
                    hideLoading();
                }

                @Override
                public void onResponse(int statusCode, ResponseHttps<List<ProvinceBean>> listResponseHttps) {

                    // The loading indicator is hidden on both success and failure, and the picker
                    // opens only when the response reports success.
                    hideLoading();
                    if (listResponseHttps.isSuccess()) {

                        // Replaces the previous province's cities, and showCityPicker then
                        // attaches this list to the picker.
                        cities = listResponseHttps.getData();

                        showCityPicker();

                    }

                }
            });
        }


    }

    /**
     * Refetches the province list on every tap, with no caching, and shows the picker once the
     * response reports success.
     */
    public void fetchProvinces() {
        showLoading();
        RequestParams requestParams = new RequestParams();
        final String url = "https://service.example/app/route/province";
        HttpHelper.sendRequest(url, requestParams, new JsonResponseHandler<List<ProvinceBean>>(new TypeToken<ResponseHttps<List<ProvinceBean>>>() {
        }, "https://service.example/app/route/province", requestParams.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(int statusCode, ResponseHttps<List<ProvinceBean>> listResponseHttps) {

                hideLoading();
                if (listResponseHttps.isSuccess()) {

                    // The picker, if already built, keeps the list it was built with, while its
                    // selection callback indexes this field.
                    provinces = listResponseHttps.getData();

                    showProvincePicker();

                }

            }
        });
    }
}
