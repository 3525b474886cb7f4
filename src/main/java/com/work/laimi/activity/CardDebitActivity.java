/*
 * Shows the user's receiving card. It queries the card search endpoint with type "01" and, if at
 * least one card comes back, shows the first card's number and bank background through
 * BankViewUtils; otherwise it shows the add-card panel. All clicks go through one handler, which
 * closes the screen, toggles the remark text, or opens CardAddActivity with cardType "1". The
 * loading indicator started in initView is hidden by both the success and the failure callback.
 */
package com.work.laimi.activity;

import android.os.Bundle;
import android.view.View;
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
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardInfoBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.BankViewUtils;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class CardDebitActivity extends BaseActivity {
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
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.card_img_bg)
    ImageView cardImgBg;
    @BindView(R.id.bz_rl_bt)
    RelativeLayout bzRlBt;
    @BindView(R.id.jian_iv)
    ImageView jianIv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.ll_card_info_bt)
    RelativeLayout llCardInfoBt;
    @BindView(R.id.tv_bank_title)
    TextView tvBankTitle;
    @BindView(R.id.hk_ll_bt)
    LinearLayout hkLlBt;
    @BindView(R.id.ll_add_card_bt)
    RelativeLayout llAddCardBt;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * true means the remark is hidden and the next tap on bz_rl_bt shows it; each tap flips this
     * value.
     */
    private boolean showRemark = true;//默认不显示备注

    @Override
    protected void initView() {
        setContentView(R.layout.activity_card_debit);
        ButterKnife.bind(this);
        tvTitle.setText("到账卡");
        tvLeft.setVisibility(View.VISIBLE);
        // The indicator is hidden again in both onResponse and onFailure.
        showLoading();
    }

    @Override
    protected void initData() {
        loadCards();
    }

    @Override
    protected void initListener() {

    }

    private void loadCards() {
        RequestParams params = new RequestParams();
        // userId falls back to an empty string when none is stored.
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("type", "01");
        HttpHelper.request("https://backend.example/app/cardInfo/search", params, new JsonResponseHandler<List<CardInfoBean>>(new TypeToken<ResponseHttps<List<CardInfoBean>>>() {
        }, "https://backend.example/app/cardInfo/search", params.toString()) {
            @Override
            public void onResponse(int statusCode, ResponseHttps<List<CardInfoBean>> response) {
                hideLoading();
                // 1000 is the only code treated as success. Any other code shows the server
                // message and leaves both card panels as the layout set them.
                if (response.getCode() == 1000) {
                    if (response.getData() != null) {
                        // Only the first card is displayed, however many come back.
                        if (response.getData().size() != 0) {
                            llCardInfoBt.setVisibility(View.VISIBLE);
                            llAddCardBt.setVisibility(View.GONE);
                            BankViewUtils.setCardNumber(tvBankTitle,response.getData().get(0).cardCode);
                            BankViewUtils.setBankBackground(cardImgBg,response.getData().get(0).bankCode);
                        } else {
                            // An empty list and null data both lead to the add-card panel.
                            llCardInfoBt.setVisibility(View.GONE);
                            llAddCardBt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llCardInfoBt.setVisibility(View.GONE);
                        llAddCardBt.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                hideLoading();
            }
        });
    }

    @OnClick({R.id.bz_rl_bt, R.id.hk_ll_bt, R.id.ll_add_card_bt, R.id.ll_card_info_bt, R.id.tv_left})
    public void onViewClicked(View v) {
        // When BaseActivity's canClick returns false, the click is dropped entirely, including the
        // back button.
        if (!canClick()) {
            return;
        }
        // The bundle is built for every click, though only the two add-card cases use it.
        Bundle bundle=new Bundle();
        bundle.putString("cardType","1");
        switch (v.getId()) {
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.bz_rl_bt:
                // Example: the first tap, with showRemark true, shows remarkTv with beizhu_jian1
                // and sets showRemark to false; the second tap hides it with beizhu_jian2 and sets
                // it back to true.
                if (showRemark) {
                    remarkTv.setVisibility(View.VISIBLE);
                    jianIv.setBackgroundResource(R.drawable.beizhu_jian1);
                    showRemark = false;
                } else {
                    remarkTv.setVisibility(View.GONE);
                    jianIv.setBackgroundResource(R.drawable.beizhu_jian2);
                    showRemark = true;
                }
                break;
            // The hk_ll_bt row and the add-card panel both open the same add screen with the same
            // cardType bundle.
            case R.id.hk_ll_bt:
                openActivity(CardAddActivity.class,bundle);
                break;
            case R.id.ll_add_card_bt:
                openActivity(CardAddActivity.class,bundle);
                break;
        }
    }
}
