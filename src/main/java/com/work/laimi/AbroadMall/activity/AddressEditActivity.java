/*
 * Creates a new delivery address or updates an existing one, and can mark the entered address as
 * default in local preferences. The region is chosen with a province-city-district wheel picker,
 * or typed into three text fields when the picker fails to set up; manualRegion records which mode
 * is in use. Data moves from the intent bean into the fields in initData, then from the inputs
 * into member fields in validateInput. From there it goes into an AdressEditBean posted as JSON to
 * the insert or update endpoint. In the request, typed region text wins, and the picker or loaded
 * names are used for any part left empty.
 */
package com.work.laimi.AbroadMall.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.cache.ToastUtil;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.AddSuccess;
import com.work.laimi.bean.AdressEditBean;
import com.work.laimi.bean.MyAddress;
import com.work.laimi.utils.NetworkUtils;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etAd)
    EditText etAd;
    @BindView(R.id.llssq)
    LinearLayout llssq;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPerson)
    EditText etPerson;
    @BindView(R.id.sheng)
    EditText sheng;
    @BindView(R.id.shi)
    EditText shi;
    @BindView(R.id.qu)
    EditText qu;
    @BindView(R.id.tvr3)
    TextView tvr3;
    @BindView(R.id.rlSet)
    RelativeLayout rlSet;
    @BindView(R.id.rlAdres)
    RelativeLayout rlAdres;
    @BindView(R.id.tvAdres)
    TextView tvAdres;
    @BindView(R.id.tvCommit)
    TextView tvCommit;


    /**
     * Mirrors the single "isSet" preference rather than a flag on the loaded address; tapping the
     * rlSet row flips it.
     */
    private boolean isDefault = false;
    /**
     * True only when the caller passes isEdit; on commit it decides between updateAddress and
     * insertAddress.
     */
    private boolean isEdit = false;
    private MyAddress.DataBean addressData;
    //省市区的名称与id
    private String province = "";
    private String city = "";
    private String district = "";

    /**
     * Names and ids set by the picker or copied from the loaded address; they start as "1" and are
     * sent unchanged if neither source sets them.
     */
    private String provinceName = "1";
    private String cityName = "1";
    private String districtName = "1";
    private String provinceId = "1";
    private String cityId = "1";
    private String districtId = "1";

    /**
     * True when the picker setup threw, so the typed region fields are shown and checked instead.
     */
    private boolean manualRegion = false;

    /**
     * Filled and trimmed by validateInput and read afterwards by the request and default-address
     * code, so validateInput must run first.
     */
    private String receiverName;
    private String phone;
    private String detailAddress;

    private CityPickerView cityPicker;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        tvTitle.setText("编辑地址");
        tvLeft.setVisibility(View.VISIBLE);

        // 城市选择器初始化失败时改为手动输入省市区
        try {
            initCityPicker();
            llssq.setVisibility(View.GONE);
            rlAdres.setVisibility(View.VISIBLE);
            manualRegion = false;
        } catch (Exception e) {
            e.printStackTrace();
            // In manual mode the picker row is hidden, so the click that opens the picker cannot
            // be reached.
            llssq.setVisibility(View.VISIBLE);
            rlAdres.setVisibility(View.GONE);
            manualRegion = true;
        }
    }

    @Override
    protected void initData() {
        // isSet is a single preference not tied to any address id, so every opening of this screen
        // starts from its last stored value.
        isDefault = PrefsUtil.get(this, "isSet", false);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // Null when the screen is opened from the add button; the fields then keep their empty or
        // "1" starting values.
        addressData = (MyAddress.DataBean) getIntent().getSerializableExtra("product");
        if (addressData != null) {
            etPhone.setText(addressData.getPhone());
            etPerson.setText(addressData.getName());
            // The typed region fields are filled even in picker mode, where they are hidden; until
            // a picker choice clears them, the request sends these loaded names.
            sheng.setText(addressData.getProvinceName());
            shi.setText(addressData.getCityName());
            qu.setText(addressData.getAreaName());
            // The names are joined with no separator here, unlike the two spaces used after a
            // picker choice.
            tvAdres.setText(addressData.getProvinceName() + addressData.getCityName() + addressData.getAreaName());
            etAd.setText(addressData.getStreet() != null ? addressData.getStreet().toString() : "");

            provinceName = addressData.getProvinceName();
            cityName = addressData.getCityName();
            districtName = addressData.getAreaName();
            // Ids are turned into strings by concatenation, e.g. a provinceId of 11 becomes "11".
            provinceId = "" + addressData.getProvinceId();
            cityId = "" + addressData.getCityId();
            districtId = "" + addressData.getAreaId();
        }
    }

    @OnClick({R.id.tv_left, R.id.rlAdres, R.id.tvCommit, R.id.rlSet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rlAdres:
                // Only reachable in picker mode, because rlAdres is hidden when manual entry is
                // used.
                cityPicker.showCityPicker();
                break;
            case R.id.tvCommit:
                // Validation must run first, because it fills the member fields the requests read.
                if (!validateInput())
                    return;
                // With no network, this method returns without sending anything.
                if (!NetworkUtils.isNetworkAvailable(this))
                    return;
                // The typed region text is passed along, and the request methods fall back to the
                // picker or loaded names for any part left empty.
                if (isEdit)
                    updateAddress(province, city, district);
                else
                    insertAddress(province, city, district);
                break;
            case R.id.rlSet:
                // Marking an address default is local only: it saves the isSet flag and a summary
                // of this address in preferences without sending any request.
                if (!isDefault) {
                    if (!validateInput())
                        return;
                    tvr3.setText("√");
                    PrefsUtil.put(this, "isSet", true);
                    // address_mall joins region and detail with no separator, e.g. province "P",
                    // city "C", district "D" and detail "12 Road" give "PCD12 Road".
                    if (manualRegion) {
                        PrefsUtil.put(this, "address_mall", province + city + district + detailAddress);
                        PrefsUtil.put(this, "address_name", receiverName);
                        PrefsUtil.put(this, "address_phone", phone);
                    } else {
                        PrefsUtil.put(this, "address_mall", provinceName + cityName + districtName + detailAddress);
                        PrefsUtil.put(this, "address_name", receiverName);
                        PrefsUtil.put(this, "address_phone", phone);
                    }
                    isDefault = true;
                } else {
                    // Unmarking clears only the flag and the tick; the address_mall, address_name
                    // and address_phone values saved earlier are left as they were.
                    tvr3.setText("");
                    PrefsUtil.put(this, "isSet", false);
                    isDefault = false;
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Reads and trims every input into the member fields, then checks them in order: name, phone,
     * the three typed region parts when manualRegion is set, and the detail address. The first
     * empty one shows a toast and returns false. In picker mode no region check is made, so a
     * picker choice is not required.
     */
    private boolean validateInput() {
        receiverName = etPerson.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        detailAddress = etAd.getText().toString().trim();

        province = sheng.getText().toString().trim();
        city = shi.getText().toString().trim();
        district = qu.getText().toString().trim();
        Log.e("aaaaaaaaaaaaaa", "sg:" + province + "\ns:" + city + "\nq:"+ district);
        if (TextUtils.isEmpty(receiverName)) {
            ToastUtil.showToast(this, "姓名不能为空");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号码");
            return false;
        }

        if (manualRegion) {
            if (TextUtils.isEmpty(province)) {
                ToastUtil.showToast(this, "请输入省");
                return false;
            }
            if (TextUtils.isEmpty(city)) {
                ToastUtil.showToast(this, "请输入市");
                return false;
            }
            if (TextUtils.isEmpty(district)) {
                ToastUtil.showToast(this, "请输入区");
                return false;
            }
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showToast(this, "请输入详细地址，小区、楼号、门牌号等");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sets up a three-level province, city and district wheel with cyclic wheels and an initial
     * selection, and stores each confirmed choice in the name and id fields. It is called from
     * initView, whose catch switches to manual entry if any step here throws.
     */
    private void initCityPicker() {
        cityPicker = new CityPickerView();
        cityPicker.init(this);
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择地址")
                .titleTextSize(18)
                .titleTextColor("#585858")
                .titleBackgroundColor("#E9E9E9")
                .confirTextColor("#585858")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(7)
                .province("北京市")
                .city("北京市")
                .district("xx区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .drawLine(false)
                .setLineColor("#666666")
                .setLineHeigh(5)
                .setShowGAT(true)
                .build();

        cityPicker.setConfig(cityConfig);

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                provinceId = province.getId();
                provinceName = province.getName();
                cityId = city.getId();
                cityName = city.getName();
                districtId = district.getId();
                districtName = district.getName();

                tvAdres.setText(provinceName + "  " + cityName + "  " + districtName);
                // Clears the typed fields so the requests, which prefer non-empty typed text, use
                // this picker choice instead; e.g. a loaded province "A" followed by a picked "B"
                // sends "B".
                sheng.setText("");
                shi.setText("");
                qu.setText("");

                Log.e("aaaaaaaaaaaaaa", "province:" + provinceName + "\ncity:" + city + "\ndistrict:"+ districtName);
                Log.e("aaaaaaaaaaaaaa", "provinceId:" + provinceId + "\ncityId:" + cityId + "\nareaId:"+ districtId);
            }
        });
    }

    /**
     * Posts a new address with an empty id. The ids come from the picker or loaded fields, and
     * each name is the typed part or, when that is empty, the matching picker or loaded name.
     */
    private void insertAddress(String sheng, String shi, String qu) {
        showLoading();
        AdressEditBean bean = new AdressEditBean("",
                PrefsUtil.get(this, "userId", ""), provinceId,  TextUtils.isEmpty(sheng) ? provinceName : sheng,
                cityId, TextUtils.isEmpty(shi)? cityName : shi, districtId, TextUtils.isEmpty(qu) ? districtName : qu,
                detailAddress, phone, receiverName);

        Log.e("aaaaaaaaaaaaaa", "aeb:" + bean.toString());
        final OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json");

        RequestBody requestBody = FormBody.create(JSON, JSONObject.toJSON(bean).toString());

        Request request = new Request.Builder()
                .url("https://app.mall-api.example/app/userAddress/insertUserAddress?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("fail", call.toString());
                hideLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("InsertUserAddress", json);
                hideLoading();
                final AddSuccess success;
                try {
                    // A response that can't be parsed, or that parses to null, goes to onFailure,
                    // which hides the loading view.
                    success = Objects.requireNonNull(JSONObject.parseObject(json, AddSuccess.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                // On success the screen closes, and the list screen reloads its addresses in
                // onResume.
                if ("1000".equals(success.getRespCode())) {
                    AddressEditActivity.this.finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(success.getRespMsg());
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the same request as insertAddress but uses the loaded address's id and the update
     * endpoint. It needs addressData to be non-null, which holds when the caller set isEdit
     * together with the product extra.
     */
    private void updateAddress(String sheng, String shi, String qu) {
        AdressEditBean bean = new AdressEditBean("" + addressData.getId(),
                PrefsUtil.get(this, "userId", ""), provinceId, TextUtils.isEmpty(sheng) ? provinceName : sheng,
                cityId, TextUtils.isEmpty(shi)? cityName : shi, districtId, TextUtils.isEmpty(qu) ? districtName : qu,
                detailAddress, phone, receiverName);

        Log.e("aaaaaaaaaaaaaa", "aeb:" + bean.toString());

        final OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json");

        RequestBody requestBody = FormBody.create(JSON, JSONObject.toJSON(bean).toString());

        Request request = new Request.Builder()
                .url("https://app.mall-api.example/app/userAddress/updateUserAddress?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("fail", call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("UpdateUserAddress", json);
                final AddSuccess success;
                try {
                    success = Objects.requireNonNull(JSONObject.parseObject(json, AddSuccess.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                // As with insert, only "1000" closes the screen; any other code shows respMsg and
                // keeps the form open for another try.
                if ("1000".equals(success.getRespCode())) {
                    AddressEditActivity.this.finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(success.getRespMsg());
                        }
                    });
                }
            }
        });
    }


}
