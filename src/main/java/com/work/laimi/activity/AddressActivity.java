/*
 * Lets the user pick a province and city, type a detailed address, save both to the server as one
 * string, and then go on to the VIP payment screen. initData fetches any saved address and splits
 * it into the region label and the detail field. Tapping the region label loads province-city
 * data, caches it and opens a two-level picker; the submit button validates both inputs and posts
 * "region@detail". Each request goes through HttpHelper with a JsonResponseHandler that toasts the
 * exception message on failure and acts only when the response reports success.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.work.laimi.bean.AddressBean;
import com.work.laimi.bean.LeagueBean;
import com.work.laimi.bean.ProinceCityBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

//添加收货地址
public class AddressActivity extends BaseActivity {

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
    @BindView(R.id.shouhuo)
    TextView shouhuo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.haoma)
    TextView haoma;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.button)
    Button button;
    /**
     * Extras read in initView from the starting intent and forwarded unchanged to
     * PayOpenVipActivity after a successful save. type falls back to 1 when the extra is absent.
     */
    private LeagueBean leagueBean;
    private int type;
    /**
     * The picker is built on its first show. The province list stays null until the first
     * successful load.
     */
    private OptionsPickerView pickerView;
    private List<ProinceCityBean> provinceCityList;
    /**
     * cityName is reset to empty on each selection, and stays empty when the chosen province has
     * no cities.
     */
    private String cityName, provinceName;

    /**
     * 打开城市选择器
     */
    public void openCityPicker(){
        // A cached non-empty list is reused. The province-city request is sent only while no such
        // list exists, so a failed or empty load is retried on the next tap.
        if (provinceCityList != null && provinceCityList.size() != 0) {
            showCityPicker();
        } else {
            loadProvinceCities();
        }
    }

    /**
     * Repeats the cache check, so a direct call also skips the request when data is already
     * present.
     */
    private void loadProvinceCities() {
        if (provinceCityList != null && provinceCityList.size() != 0) {
            showCityPicker();
        } else {
            //加载省市数据
            RequestParams params = new RequestParams();
            String url = "https://app.service.example/app/route/searchProvinceCity";
            HttpHelper.request(url, params
                ,new JsonResponseHandler<List<ProinceCityBean>>(new TypeToken<ResponseHttps<List<ProinceCityBean>>>() {
                }, url, params.toString()) {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseBody,
                        Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                    @Override
                    public void onResponse(int statusCode, ResponseHttps<List<ProinceCityBean>> response) {
                        // When the server reports failure, nothing is shown and the list stays
                        // unset.
                        if (response.isSuccess()) {
                            setProvinceCities(response.getData());
                        }
                    }
                });
        }
    }

    /**
     * 提交地址
     */
    public void submitAddress(){
        // Whitespace-only input counts as empty. The region is checked first, so when both fields
        // are empty only the region message appears.
        if (tvStartTime.getText().toString().trim().equals("")){
            showToast("\u8bf7\u9009\u62e9\u5730\u533a");
        }else if (etAddress.getText().toString().trim().equals("")){
            showToast("\u8bf7\u586b\u5199\u8be6\u7ec6\u5730\u5740");
        }else {
            // For example, region "RegionX" and detail "Street 5" are sent as "RegionX@Street 5".
            // The region text is trimmed here but the detail text is sent as typed.
            saveAddress(tvStartTime.getText().toString().trim()+"@"+etAddress.getText().toString());
        }
    }

    /**
     * 保存地址信息
     */
    private void saveAddress(String userAddress) {
        //保存
        RequestParams params = new RequestParams();
        // The user id comes from preferences, with an empty default when none is stored.
        params.put("id", PrefsUtil.get(CaiNiaoApplication.getAppContext(),"userId",""));//用户id
        params.put("address", userAddress);//收货地址
        String url = "https://app.service.example/app/user/updateUserAddress";
        HttpHelper.request(url, params, new
            JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
            }, url, params.toString()) {

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody,
                    Throwable throwable) {
                    showToast(throwable.getMessage());
                }

                @Override
                public void onResponse(int statusCode, ResponseHttps<Object> response) {
                    // The follow-up screen opens only on a success response. A non-success
                    // response gets no toast.
                    if (response.isSuccess()) {
                        onAddressSaved();
                    }
                }
            });
    }

    public void setProvinceCities(List<ProinceCityBean> provinceCities) {
        this.provinceCityList = provinceCities;
        showCityPicker();
    }

    /**
     * 展示收货地址
     */
    public void showAddress(AddressBean bean){
        // Only the first userInfo entry is read, and an empty stored address leaves both fields as
        // they are. The address is split at its first "@": for example, "RegionX@Street 5" shows
        // "RegionX" in the region label and "Street 5" in the detail field.
        if (!bean.userInfo.get(0).address.equals("")){
            tvStartTime.setText(bean.userInfo.get(0).address.substring(0, bean.userInfo.get(0).address.indexOf("@")));
            etAddress.setText(bean.userInfo.get(0).address.substring(bean.userInfo.get(0).address.indexOf("@")+1, bean.userInfo.get(0).address.length()));
        }
    }

    /**
     * Starts the payment screen without calling finish(), so pressing back returns to this form.
     */
    public void onAddressSaved() {
        showToast("\u6dfb\u52a0\u5730\u5740\u6210\u529f");
        Intent intent=new Intent(AddressActivity.this,PayOpenVipActivity.class);
        intent.putExtra("levelType", leagueBean);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * 展示城市选择器
     */
    private void showCityPicker(){
        // The picker is built only once, and its option lists are taken from provinceCityList at
        // that moment. Later calls just show the existing picker again.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes the province list, and options2 indexes that province's
                    // city list.
                    ProinceCityBean provinceCityBean = provinceCityList.get(options1);
                    cityName = "";
                    if (provinceCityBean.city != null && provinceCityBean.city.size() != 0) {
                        ProinceCityBean.CityBean city = provinceCityBean.city.get(options2);
                        cityName = city.areaName;
                    }
                    provinceName = provinceCityBean.areaName;
                    // Province and city are joined with no separator, e.g. "P1" and "C1" give
                    // "P1C1". A province without cities shows just its own name.
                    tvStartTime.setText(provinceName + cityName);
                }
            }).build();
            // The second level parallels the provinces: the entry at index i is the city list of
            // province i.
            List<List<ProinceCityBean.CityBean>> items = new ArrayList<>();
            for (ProinceCityBean bean:provinceCityList){
                items.add(bean.city);
            }
            pickerView.setPicker(provinceCityList,items);
        }
        pickerView.show();
    }

    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView, because the binding searches the window's
        // decor view for the layout's ids.
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        tvTitle.setText("\u6536\u8d27\u5730\u5740");
        tvLeft.setVisibility(View.VISIBLE);
        leagueBean = getIntent().getParcelableExtra("levelType");
        type=getIntent().getIntExtra("type",1);

        // The submit button and the region label use plain listeners set here. Only the back label
        // goes through @OnClick.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交地址信息
                submitAddress();
            }
        });

        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择地区
                openCityPicker();
            }
        });
    }

    /**
     * 查询收货地址信息
     */
    private void loadUserAddress() {
        RequestParams params = new RequestParams();
        // Sends the stored user id together with a fixed oemId value.
        params.put("userId", PrefsUtil.get(CaiNiaoApplication.getAppContext(), "userId",""));
        params.put("oemId","4");
        String url = "https://app.service.example/app/user/searchUserAddress";
        HttpHelper.request(url, params, new JsonResponseHandler<AddressBean>(new TypeToken<ResponseHttps<AddressBean>>() {
        }, url, params.toString()) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody,
                                  Throwable throwable) {
                showToast(throwable.getMessage());
            }
            @Override
            public void onResponse(int statusCode, ResponseHttps<AddressBean> response) {
                if (response.isSuccess()) {
                    showAddress(response.getData());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only the saved address is fetched at start. Province-city data waits until the region
        // label is tapped.
        loadUserAddress();
    }

    @Override
    protected void initListener() {

    }

    /**
     * The back label closes this screen. The binding class calls this method through its
     * debouncing listener.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
