/*
 * Checkout screen for a single product received as the "product" extra. initData fills in the
 * image, name, label and price. tvDel and tvAdd change the quantity, never letting it drop below
 * 1, and redraw the total as price times quantity. tvGo passes the product, total and quantity as
 * extras to PayDeailActivity and then closes this screen.
 */
package com.work.laimi.AbroadMall.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.cache.ToastUtil;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.AbroadMallBean;

public class AbroadMallDetailActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvMallname)
    TextView tvMallname;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvMark)
    TextView tvMark;
    @BindView(R.id.tvGo)
    TextView tvGo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Intent intent;
    private AbroadMallBean.DataBean product;
    /**
     * Starts at 1, and the tvDel branch refuses to go lower, so it stays at 1 or above.
     */
    private int quantity = 1 ;

    @Override
    protected void initView () {
        setContentView (R.layout.activity_abroad_mall_detail);
        ButterKnife.bind (this);
        // The intent is saved here and read in initData.
        intent = getIntent ();


    }

    @Override
    protected void initData () {
        tvTitle.setText ("商品结算");
        tvLeft.setVisibility (View.VISIBLE);
        // When the extra is missing, product stays null and the views keep their layout defaults.
        product = (AbroadMallBean.DataBean) intent.getSerializableExtra ("product");

        if (product != null) {
            Glide.with (this).load (product.getGoodsImgUrl ()).asBitmap ().fitCenter ().into (ivImg);
            tvName.setText (product.getName ());
            tvMark.setText (product.getLabel ());
            // The currency code is placed directly before the price string. For example, code
            // "USD" with price "12.5" shows "USD12.5".
            tvPrice.setText (product.getCurrercyCode () + product.getPrice ());
            tvPrice2.setText ("合计：" + product.getCurrercyCode () + product.getPrice ());
        }
    }

    @Override
    protected void initListener () {

    }

    @OnClick( { R.id.tv_left, R.id.tvGo, R.id.tvDel, R.id.tvAdd } )
    public void onViewClicked ( View view ) {
        switch ( view.getId () ) {
            case R.id.tv_left:
                finish ();
                break;
            case R.id.tvGo:
                // The total is sent as a string. For example, price "12.5" with quantity 3 gives
                // 37.5, so "37.5" goes as allprice and "3" as num.
                startActivity (new Intent (this, PayDeailActivity.class).putExtra ("product",product).putExtra ("allprice",(""+Double.parseDouble (product.getPrice ()) * quantity)).putExtra ("num",""+quantity));
                finish ();
                break;
            case R.id.tvDel:
                // At quantity 1, a toast is shown and both the quantity and the total stay
                // unchanged.
                if (quantity ==1) {
                    ToastUtil.showToast (this,"已经减到底咯");
                }
                else {
                    quantity--;
                    // This handler already runs on the UI thread, so runOnUiThread runs the
                    // Runnable right away.
                    runOnUiThread (new Runnable () {
                        @Override
                        public void run () {
                            tvNum.setText ("" + quantity);
                            // The total is recomputed from the price each time. For example,
                            // "12.5" with quantity 2 shows "25.0".
                            tvPrice2.setText ("" + (Double.parseDouble (product.getPrice ()) * quantity));
                        }
                    });

                }

                break;
            case R.id.tvAdd:
                // No upper limit is applied to the quantity.
                quantity++;
                runOnUiThread (new Runnable () {
                    @Override
                    public void run () {
                        tvNum.setText ("" + quantity);
                        tvPrice2.setText ("" + (Double.parseDouble (product.getPrice ()) * quantity));
                    }
                });
                break;
        }
    }
}
