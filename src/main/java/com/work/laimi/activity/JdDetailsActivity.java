/*
 * Shows one JD goods item passed in through the intent: its image, title, original price, coupon,
 * price after coupon, commission share and 30-day order count. initUI reads the goods and fills
 * the views once. It also builds the share text that the copy button hands to
 * PromotionDetailsActivity.copy.
 */
package com.work.laimi.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;

import java.text.DecimalFormat;

import jd.union.open.goods.query.response.GoodsResp;

/**
 * 京东商品详情 {goods: Bundle{goods}}
 */
public class JdDetailsActivity extends BaseActivity implements View.OnClickListener {

    GoodsResp goods;
    /**
     * Prices always show exactly two decimals, e.g. 9.9 becomes 9.90.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Share text built in initUI; onClick copies it, so it has to be set before any click can
     * arrive.
     */
    String text;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_promotion_details);
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        findViewById(R.id.tv_share).setVisibility(View.GONE);
        // The goods object sits inside a nested Bundle, which is stored under the extra "goods"
        // and holds the goods under the key "goods" as well.
        goods = (GoodsResp) getIntent().getBundleExtra("goods").getSerializable("goods");
        double price = goods.getPriceInfo().length == 0 ? 0 : goods.getPriceInfo()[0].getPrice();
        // A missing price or coupon counts as 0, so with no coupon the price after coupon equals
        // the original price; e.g. price 59.9 and coupon 10 show 49.90 after coupon and 59.90 as
        // the original price.
        double coupon = goods.getCouponInfo().length == 0 || goods.getCouponInfo()[0].getCouponList().length == 0
                ? 0 : goods.getCouponInfo()[0].getCouponList()[0].getDiscount();
        if (goods.getImageInfo().length > 0 && goods.getImageInfo()[0].getImageList().length > 0) {
            Glide.with(this).load(goods.getImageInfo()[0].getImageList()[0].getUrl()).into((ImageView) findViewById(R.id.iv_goods));
        }
        ((TextView) findViewById(R.id.tv_goods_title)).setText(goods.getSkuName());
        ((TextView) findViewById(R.id.tv_price)).setText("券后价:￥" + priceFormat.format(price - coupon));
        TextView oldPrice = findViewById(R.id.tv_old_price);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPrice.setText("原价:￥" + priceFormat.format(price));
        ((TextView) findViewById(R.id.tv_coupon)).setText("优惠券:" + priceFormat.format(coupon) + "元");
        if (goods.getCommissionInfo().length > 0) {
            ((TextView) findViewById(R.id.tv_commission)).setText("佣金比例:" + goods.getCommissionInfo()[0].getCommissionShare() + "%");
        }
        ((TextView) findViewById(R.id.tv_volume)).setText("销量:" + goods.getInOrderCount30Days());
        text = goods.getSkuName() + "\n【原价】" + priceFormat.format(price) + "元\n【券后价】" + priceFormat.format(price - coupon) + "元";
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click that is not on tv_left is the copy button, since those are the only two views
        // given this listener.
        if (view.getId() == R.id.tv_left) {
            finish();
        } else {
            PromotionDetailsActivity.copy(this, text);
            showToast("复制成功");
        }
    }
}
