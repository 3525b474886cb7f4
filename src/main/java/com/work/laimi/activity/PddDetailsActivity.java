/*
 * Shows one goods item by the goods_id extra. loadData fetches its detail and fills both the
 * visible page and the hidden poster frame share_fl with the same title and prices, plus a QR code
 * for the item page. Prices arrive in hundredths and become two-decimal strings through fen() and
 * afterCoupon(). ll_right reveals the overlay, the share panel and the poster. The share buttons
 * draw the poster with poster() and send it through NewShareActivity.share, and the result comes
 * back to this activity as its IUiListener.
 */
package com.work.laimi.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.PDDBean;
import com.work.laimi.bean.Response;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.utils.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.Collections;

/**
 * 拼多多商品详情 {goods_id}：价格、分享海报（二维码）、复制文案、分享到微信/QQ
 */
public class PddDetailsActivity extends BaseActivity implements IUiListener {

    LinearLayout headView, llShare, ll_vip;
    Banner homeBanner;
    TextView titleTv, priceTv, afterCouponTv, storeNameTv, storeSoldNum, txtDesc, tv_num, tvShare, tvTitle, tvLeft, txt_left;
    TextView title_share_tv, price_share_tv, after_coupon_share_tv, tv_for_share, tvFinish, txtFinish, llRight;
    TextView copyTaobaoBtn, copyFriendsCicleBtn, copyFriendsBtn, txtScore1, txtScore2, txtScore3, txtPtj, hh, detail;
    FrameLayout share_fl;
    ImageView iv, erweima_tv;
    View zz, vLine;
    SmartRefreshLayout refreshLayout;
    MyScrollView scrollView;
    /**
     * Null until the detail request succeeds. The click handlers check it before opening the
     * panel, copying or drawing the poster.
     */
    PDDBean goods;
    /**
     * Always two decimal places, so 5 becomes "5.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_details);
        ButterKnife.bind(this);
        tvTitle.setText("商品详情");
        // The member block is hidden on this screen.
        ll_vip.setVisibility(View.GONE);
        homeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner item is cast to String, so homeBanner.update must only receive URL
                // strings.
                Glide.with(context).load((String) path).into(imageView);
            }
        });
    }

    @Override
    protected void loadData() {
        RequestParams params = new RequestParams();
        params.put("goods_id", getIntent().getStringExtra("goods_id"));
        HttpHelper.request("http://shop-api.example/app.php?c=Pdd&a=getGoodsDetail", params,
                new JsonResponseHandler2<PDDBean>(new TypeToken<Response<PDDBean>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                    }

                    @Override
                    public void onResponse(int statusCode, Response<PDDBean> response) {
                        if (!response.isSuccess()) {
                            showToast(response.getMsg());
                            return;
                        }
                        goods = response.getData();
                        // The banner shows one image, the thumbnail, wrapped in a one-element
                        // list.
                        homeBanner.update(Collections.singletonList(goods.getGoods_thumbnail_url()));
                        titleTv.setText(goods.getGoods_name());
                        // Each *_share_tv view mirrors its on-screen counterpart, so the poster
                        // drawn by poster() carries the same values.
                        title_share_tv.setText(goods.getGoods_name());
                        priceTv.setText("原价:￥" + fen(goods.getMin_normal_price()));
                        price_share_tv.setText("原价:￥" + fen(goods.getMin_normal_price()));
                        afterCouponTv.setText("券后价:￥" + afterCoupon());
                        after_coupon_share_tv.setText("券后价:￥" + afterCoupon());
                        tv_num.setText("已拼" + goods.getSold_quantity() + "件");
                        tvShare.setText("分享赚:￥" + fen(goods.getCommission()));
                        tv_for_share.setText(shareText());
                        Glide.with(getActivity()).load(goods.getGoods_thumbnail_url()).into(iv);
                        // Encodes the item page address with goods_id into a 200-pixel QR bitmap
                        // shown on the poster.
                        erweima_tv.setImageBitmap(cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode("https://mobile.yangkeduo.com/goods.html?goods_id=" + goods.getGoods_id(), 200));
                    }
                });
    }

    /**
     * Server amounts are in hundredths, so "1990" becomes 19.9 and is formatted as "19.90". A null
     * value is read as "0" and gives "0.00".
     */
    private String fen(String value) {
        return priceFormat.format(Float.parseFloat(value == null ? "0" : value) / 100);
    }

    /**
     * Subtracts the coupon discount from the minimum normal price, both in hundredths, then scales
     * the result: (1990 - 300) / 100 gives "16.90".
     */
    private String afterCoupon() {
        return priceFormat.format((Float.parseFloat(goods.getMin_normal_price()) - Float.parseFloat(goods.getCoupon_discount())) / 100);
    }

    private String shareText() {
        // The same text is shown on the poster and copied to the clipboard, one field per line.
        return goods.getGoods_name() + "\n【原价】" + fen(goods.getMin_normal_price()) + "元\n【券后价】" + afterCoupon() + "元";
    }

    // 分享海报画成图片
    private Bitmap poster() {
        // The bitmap takes the poster frame's current size. Math.max keeps both sides at least 1,
        // because Bitmap.createBitmap rejects a zero width or height, which a frame that has not
        // been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, share_fl.getWidth()), Math.max(1, share_fl.getHeight()), Bitmap.Config.ARGB_8888);
        // Renders the frame's current views, so the poster must be filled before this runs.
        share_fl.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
            case R.id.txt_left:
                finish();
                break;
            case R.id.ll_right:
                // The panel opens only after the detail has loaded, so the poster never shows
                // empty views.
                if (goods != null) {
                    zz.setVisibility(View.VISIBLE);
                    llShare.setVisibility(View.VISIBLE);
                    share_fl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.view_zz:
            case R.id.tv_finish:
            case R.id.txt_finish:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.copy_taobao_btn:
                if (goods != null) {
                    PromotionDetailsActivity.copy(this, shareText());
                    showToast("复制成功");
                }
                break;
            case R.id.copy_friends_btn:
            case R.id.copy_friends_cicle_btn:
            case R.id.copy_friends_qq:
            case R.id.copy_friends_cicle_zone:
                // Without loaded goods a null bitmap is passed, and share() shows the
                // pick-an-image toast instead of sharing.
                NewShareActivity.share(this, goods == null ? null : poster(), view.getId());
                break;
        }
    }

    @Override
    public void onComplete(Object response) {
        showToast("分享成功");
    }

    @Override
    public void onError(UiError error) {
        showToast("您还没有安装QQ");
    }

    @Override
    public void onCancel() {
        showToast("取消分享");
    }
}
