/*
 * Shows an order confirmation for one product passed in the intent and submits it as a
 * cross-border payment. initData fills the product views once. onResume reloads the bank card and
 * shipping address from shared preferences every time the screen returns, so choices made on the
 * address or card screens appear here, and those two values decide what the submit button does.
 * submitPay posts the order as JSON with OkHttp; on response code "1000" it opens the returned
 * data string as a URI and closes the screen. onDestroy clears the stored card number, so the next
 * order starts without a card.
 */
package com.work.laimi.AbroadMall.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.cache.ToastUtil;
import com.work.laimi.activity.CardListActivity;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.AbroadMallBean;
import com.work.laimi.bean.PayMallBean;
import com.work.laimi.bean.PayResultBean;
import com.work.laimi.bean.UserInfoBean;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PayDeailActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lltop)
    LinearLayout lltop;
    @BindView(R.id.tvGo)
    TextView tvGo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAdres)
    TextView tvAdres;
    @BindView(R.id.tvCarno)
    TextView tvCarno;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llname)
    LinearLayout llname;
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvAcount)
    TextView tvAcount;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    private boolean isChecked = false;

    private UserInfoBean userInfo;
    private AbroadMallBean.DataBean product;
    /**
     * cardNo starts empty, so a click on tvGo before onResume still takes the "choose card"
     * branch. The "1" in quantity is replaced in initData by the "num" extra.
     */
    private String cardNo="",allPrice,quantity="1";
    /**
     * Filled from preferences in onResume. An empty mallAddress means no address was chosen, and
     * that blocks submitPay.
     */
    private String bankName, addressName, addressPhone, mallAddress;

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_deail);
        ButterKnife.bind(this);
        tvTitle.setText("订单提交");
        tvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The product, the "allprice" total and the "num" quantity all come from the launching
        // intent. The product views below are filled only when the product extra is present.
        product = (AbroadMallBean.DataBean) getIntent().getSerializableExtra("product");
        allPrice = getIntent().getStringExtra("allprice");
        quantity = getIntent().getStringExtra("num");

        mallAddress = PrefsUtil.getString(PayDeailActivity.this, "address_mall", "");

        userInfo = CaiNiaoApplication.getUserInfo();

        if (product != null) {
            Glide.with(PayDeailActivity.this).load(product.getGoodsImgUrl()).asBitmap().fitCenter().into(ivImg);
            tvContent.setText(product.getName());
            tvMark.setText(product.getLabel());
            // Currency code and amount are joined with no separator, so "USD" and "12.5" give
            // "USD12.5". The total line shows the passed total, not price times quantity.
            tvPrice.setText(product.getCurrercyCode() + product.getPrice());
            tvAcount.setText("合计：" + product.getCurrercyCode() + allPrice);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
         // Read again on every resume, not just once, so a card stored while another screen was on
         // top shows up here.
         cardNo = PrefsUtil.getString(PayDeailActivity.this, "cardno", "");
        bankName = PrefsUtil.getString(PayDeailActivity.this, "bankname", "");
        if (!TextUtils.isEmpty(cardNo)) {
            // Masks characters 4 to 11, so the card number needs at least 12 characters. For
            // example, "6222021234567890" is shown as "6222**** ****7890".
            String middleDigits=cardNo.substring(4,12);
            String maskedCardNo = cardNo.replace(middleDigits, "**** ****");
            tvCarno.setText(bankName + ":" + maskedCardNo);
            // The button label matches what a click will do: submit when a card is set, otherwise
            // go and choose one.
            tvGo.setText("提交");
        }else {
            tvGo.setText("选择银行卡");
        }
        // These three keys are written by AdapterAddress when it binds the selected row.
        mallAddress = PrefsUtil.getString(PayDeailActivity.this, "address_mall", "");
        addressName = PrefsUtil.getString(PayDeailActivity.this, "address_name", "");
        addressPhone = PrefsUtil.getString(PayDeailActivity.this, "address_phone", "");
        // With no address, the name and phone row is hidden and the address line becomes a red
        // prompt.
        if (TextUtils.isEmpty(mallAddress)) {
            llname.setVisibility(View.GONE);
            tvAdres.setText("请选择地址或新增地址");
            tvAdres.setTextColor(getResources().getColor(R.color.red));
        } else {
            llname.setVisibility(View.VISIBLE);
            tvAdres.setText(mallAddress);
            tvAdres.setTextColor(getResources().getColor(R.color.bleak));
            tvName.setText(addressName);
            tvPhone.setText(addressPhone);
        }
    }


    /**
     * lltop opens the address list, tvGo either asks for a card or submits, and tv_left closes the
     * screen. Clicks reach this method through the binding class.
     */
    @OnClick({R.id.lltop, R.id.tvGo, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lltop:
                openActivity(AddressActivity.class);

                break;
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.tvGo: {
                // With no card, a non-empty "Identity" preference opens the card list with type 1.
                // Otherwise identity verification is requested first.
                if (TextUtils.isEmpty(cardNo)) {
                    String identity=PrefsUtil.getString(CaiNiaoApplication.getContext(), "Identity", "");
                    if (!identity.equals("")){
                        startActivity(new Intent(this, CardListActivity.class).putExtra("type", 1));
                    }else {
                        requestIdentityVerification();
                    }
                } else {
                    // Even with a card set, an address is required before the payment request is
                    // sent.
                    if (TextUtils.isEmpty(mallAddress)) {
                        ToastUtil.show(PayDeailActivity.this, "请先选择地址");
                    } else {
                        submitPay();
                    }
                }
            }
            break;
        }
    }

    private void submitPay() {
        // The request carries the stored userId, the chosen card, the product's currency, rate,
        // goods number and name, the quantity and total from the intent, and the address.
        PayMallBean payMallBean = new PayMallBean(PrefsUtil.getString(PayDeailActivity.this, "userId", ""),
                cardNo, product.getCurrercyCode(), product.getRate(), quantity, allPrice, product.getGoodsNo(), product.getName(), mallAddress);
        Log.e("Query",product.getName());
        OkHttpClient okHttpClient = new OkHttpClient();
        // fastjson turns the bean into the JSON body. The oemId header is always sent with the
        // fixed value 4.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSON(payMallBean).toString());
        final Request request = new Request.Builder()
                .url("https://app.mall.example/app/crossBorderPay/pay?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the call asynchronously, and both callbacks arrive on an OkHttp worker
        // thread, not the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
               Log.e("fail",call.toString());
                // showError works with the UI, so it is posted back to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
              String result= response.body().string();
                Log.e("Pay",result);
                final PayResultBean payResultBean;
                try {
                    // A body that is not valid JSON, or that parses to null, goes to onFailure
                    // wrapped in an IOException. The user then sees the same path as for a network
                    // failure.
                    payResultBean = Objects.requireNonNull(new Gson().fromJson(result, PayResultBean.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                // Only response code "1000" leads anywhere: data is opened as a URI with
                // ACTION_VIEW and the screen finishes. Any other code leaves the screen as it is,
                // with no message.
                if ("1000".equals(payResultBean.getRespCode())){
                    Intent intent  = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(payResultBean.getData());
                    intent.setData(uri);
                    startActivity(intent);
                    PayDeailActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing "cardno" here means a card chosen for this order is not reused the next time
        // the screen opens.
        PrefsUtil.putString(PayDeailActivity.this, "cardno", "");
    }
}
