/*
 * Shows one goods item identified by the num_iid intent extra. loadData posts that id to the
 * goods-detail endpoint. A successful reply is stored in goods and bound to the image, title,
 * price, coupon, commission and sales views. The copy and share buttons both read goods, so they
 * do nothing until a successful detail reply has arrived. Copy puts the text built by shareText on
 * the clipboard, while share forwards the same num_iid to NewShareActivity instead of that text.
 */
package com.work.laimi.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.Response;
import com.work.laimi.bean.TaobaoGuestBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.utils.PriceUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 商品详情 {num_iid}
 */
public class PromotionDetailsActivity extends BaseActivity implements View.OnClickListener {

    TextView tvTitle, tvGoodsTitle, tvPrice, tvOldPrice, tvCoupon, tvCommission, tvVolume;
    ImageView ivGoods;
    /**
     * numIid is read from the intent in initUI and is null if the extra is absent. It is used both
     * as the detail request parameter and as the extra handed to the share screen.
     */
    String numIid;
    /**
     * goods holds the last successful detail reply; it stays null after a failure or an
     * unsuccessful reply, and that is what the click handlers test.
     */
    TaobaoGuestBean.TaobaoGuesChildtBean goods;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_promotion_details);
        tvTitle = findViewById(R.id.tv_title);
        ivGoods = findViewById(R.id.iv_goods);
        tvGoodsTitle = findViewById(R.id.tv_goods_title);
        tvPrice = findViewById(R.id.tv_price);
        tvOldPrice = findViewById(R.id.tv_old_price);
        tvCoupon = findViewById(R.id.tv_coupon);
        tvCommission = findViewById(R.id.tv_commission);
        tvVolume = findViewById(R.id.tv_volume);
        tvTitle.setText("商品详情");
        numIid = getIntent().getStringExtra("num_iid");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        RequestParams params = new RequestParams();
        params.put("num_iid", numIid);
        HttpHelper.request("http://shop-api.example/app.php?c=Tbk&a=getGoodsDetail", params,
                new JsonResponseHandler2<TaobaoGuestBean.TaobaoGuesChildtBean>(new TypeToken<Response<TaobaoGuestBean.TaobaoGuesChildtBean>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                    }

                    @Override
                    public void onResponse(int statusCode, Response<TaobaoGuestBean.TaobaoGuesChildtBean> response) {
                        // A reply the server marks as unsuccessful only shows its message, so
                        // goods and the views keep their previous state.
                        if (!response.isSuccess()) {
                            showToast(response.getMsg());
                            return;
                        }
                        goods = response.getData();
                        Glide.with(getActivity()).load(goods.getPict_url()).into(ivGoods);
                        tvGoodsTitle.setText(goods.getTitle());
                        tvPrice.setText("券后价:￥" + afterPrice(goods));
                        // The original price is drawn struck through, next to the coupon-adjusted
                        // price shown above it.
                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvOldPrice.setText("原价:￥" + goods.getZk_final_price());
                        tvCoupon.setText("优惠券:" + goods.getCoupon_amount() + "元");
                        tvCommission.setText("预估赚:" + goods.getCommission() + "元");
                        tvVolume.setText("已售:" + goods.getVolume());
                    }
                });
    }

    static String afterPrice(TaobaoGuestBean.TaobaoGuesChildtBean goods) {
        return String.format("%.2f", PriceUtils.toDouble(goods.getZk_final_price()) - PriceUtils.toDouble(goods.getCoupon_amount()));
    }

    // 分享文案：标题、原价、券后价
    static String shareText(TaobaoGuestBean.TaobaoGuesChildtBean goods) {
        // Reuses afterPrice so the copied text shows the same figure as the price view.
        return goods.getTitle() + "\n【原价】" + goods.getZk_final_price() + "元\n【券后价】" + afterPrice(goods) + "元";
    }

    /**
     * Replaces the primary clip of the system clipboard with the given text, under the label text.
     */
    static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_copy:
                // goods is null until the detail request succeeds, so a copy or share tap before
                // then is ignored.
                if (goods != null) {
                    copy(this, shareText(goods));
                    showToast("复制成功");
                }
                break;
            case R.id.tv_share:
                if (goods != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", numIid);
                    openActivity(NewShareActivity.class, bundle);
                }
                break;
        }
    }
}
