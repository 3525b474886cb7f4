/*
 * Collects a receipt request: a source card chosen from a swipeable carousel, a destination card,
 * and an amount. initData loads both card lists. The source list fills the carousel plus a
 * trailing add-card tile, and the destination side shows the first card returned. Swiping selects
 * fromCard. EventBus events replace toCard or reload a list after a card is added. The amount
 * field is kept to two decimals. The submit button validates the displayed cards and the amount,
 * then opens CardChoosePassageListActivity with a CardReceiptInfoBean built from fromCard, toCard
 * and the amount.
 */
package com.work.laimi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.adapter.AutoBankCardSwitchAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.AddCardSuccessEvent;
import com.work.laimi.bean.CardDebitCardInfoEvent;
import com.work.laimi.bean.CardInfoBean;
import com.work.laimi.bean.CardReceiptInfoBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.BankViewUtils;
import com.work.laimi.utils.ToastUtils;
import com.work.laimi.widget.loopviewpage.AutoSwitchItemClickListener;
import com.work.laimi.widget.loopviewpage.AutoSwitchSelectListener;
import com.work.laimi.widget.loopviewpage.AutoSwitchView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收款
 */
public class ReceiptActivity extends BaseActivity implements AutoSwitchItemClickListener<CardInfoBean>, AutoSwitchSelectListener<CardInfoBean> {

    /**
     * Static reference to the last instance whose initView ran.
     */
    public static Activity instance;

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

    @BindView(R.id.autoSwitchView)
    AutoSwitchView autoSwitchView;


    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.iv_image_2)
    ImageView ivImage2;
    @BindView(R.id.tv_text_2)
    TextView tvText2;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_text)
    TextView tvText;

    @BindView(R.id.et_money)
    EditText etMoney;

    @BindView(R.id.btn_sign)
    Button btnSign;

    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Rebuilt each time the source-card list loads.
     */
    private AutoBankCardSwitchAdapter switchAdapter;

    /**
     * fromCard is set when a real card is swiped into place. toCard comes from the first loaded
     * destination card or from a CardDebitCardInfoEvent. Both are read when the sign button builds
     * the request.
     */
    private CardInfoBean fromCard, toCard;

    @Override
    public void onCardItemClick(CardInfoBean item, int position) {
        // Only the tile with bankCode "-9999", the one appended by showFromCards, reacts to a
        // click. It opens CardAddActivity with cardType "2".
        if (item.bankCode.equals("-9999")) {
            Bundle bundle = new Bundle();
            bundle.putString("cardType", "2");
            openActivity(CardAddActivity.class, bundle);
        }
    }

    @Override
    public void onCardSelected(int position, CardInfoBean item) {
        // Selecting the add tile empties the shown source card. That makes the sign button's
        // tvText check reject submission.
        if (item.bankCode.equals("-9999")) {
            //添加新信用卡
            clearFromCard();
        } else {
            fromCard = item;
            showFromCard(fromCard);
        }
    }

    /**
     * BankViewUtils sets the icon from bankCode and the label from bankName and cardCode.
     */
    public void showFromCard(CardInfoBean fromCard) {
        ivImage.setVisibility(View.VISIBLE);
        BankViewUtils.setBankIcon(ivImage, fromCard.bankCode);
        BankViewUtils.setBankText(tvText, fromCard.bankName,fromCard.cardCode);
    }

    public void showToCard(CardInfoBean toCard) {
        ivImage2.setVisibility(View.VISIBLE);
        BankViewUtils.setBankIcon(ivImage2, toCard.bankCode);
        BankViewUtils.setBankText(tvText2, toCard.bankName,toCard.cardCode);
    }

    private void refreshToCard() {
        // Skips the display when the event carried no card, leaving the previous card shown.
        if (toCard == null) {
            return;
        }
        showToCard(toCard);
    }

    /**
     * 显示事件中的储蓄卡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardDebitCardInfoEvent(CardDebitCardInfoEvent event) {
        // Delivered on the main thread (ThreadMode.MAIN), so the views can be updated directly.
        // The subscription is registered in initView.
        toCard = event.cardInfoBean;
        refreshToCard();
    }

    /**
     * 添加卡片成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardSuccessEvent(AddCardSuccessEvent event) {
        // cardType "1" reloads the destination list. Any other value reloads the source list.
        if (!event.cardType.equals("1")) {
            //刷新信用卡列表
            loadFromCards();
        } else {
            //刷新储蓄卡列表
            loadToCards();

        }
    }

    /**
     * 信用卡卡片列表
     */
    public void loadFromCards() {
        // Posts the card type and the stored user id (empty string if none). onResult shows cards
        // only when the response reports success.
        final RequestParams params = new RequestParams();
        params.put("type", "02");
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        HttpHelper.request("https://backend.example/app/cardInfo/search", params, new JsonResponseHandler<List<CardInfoBean>>(
                new TypeToken<ResponseHttps<List<CardInfoBean>>>() {
                }, "https://backend.example/app/cardInfo/search", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows the error and hides the loading indicator that initView showed.
                showToast(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onResult(int statusCode, ResponseHttps<List<CardInfoBean>> response) {
                hideLoading();
                if (response.isSuccess()) {
                    showFromCards(response.getData());
                }
            }
        });
    }

    /**
     * 储蓄卡卡片列表
     */
    public void loadToCards() {
        final RequestParams params = new RequestParams();
        params.put("type", "01");
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        HttpHelper.request("https://backend.example/app/cardInfo/search", params, new JsonResponseHandler<List<CardInfoBean>>(
                new TypeToken<ResponseHttps<List<CardInfoBean>>>() {
                }, "https://backend.example/app/cardInfo/search", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onResult(int statusCode, ResponseHttps<List<CardInfoBean>> response) {
                hideLoading();
                if (response.isSuccess()) {
                    List<CardInfoBean> cards = response.getData();
                    // The first returned card becomes toCard by default, so the user can submit
                    // without choosing. A null or empty list leaves the previous toCard.
                    if (cards != null && !cards.isEmpty()) {
                        toCard = cards.get(0);
                    }
                    showToCards(cards);
                }
            }
        });
    }

    public void showFromCards(List<CardInfoBean> cardInfoBeens) {
        // A null or empty result is replaced by a new list. The add tile can still be appended, so
        // the carousel shows only that tile.
        if (cardInfoBeens == null || cardInfoBeens.size() == 0) {
            cardInfoBeens = new ArrayList<>();
            clearFromCard();
        } else {
            showFromCard(cardInfoBeens.get(0));//默认显示第一张卡
        }
        // The sentinel always goes last. For example, 2 cards give 3 tiles with the add tile at
        // index 2.
        cardInfoBeens.add(new CardInfoBean("-9999"));
        switchAdapter = new AutoBankCardSwitchAdapter(this, cardInfoBeens);
        switchAdapter.setListener(this);
        switchAdapter.setCards(cardInfoBeens);
        autoSwitchView.setAdapter(switchAdapter);
        autoSwitchView.setIsLoop(false);//不允许循环滚动
        switchAdapter.notifyDataSetChanged();

    }

    public void showToCards(List<CardInfoBean> cardInfoBeens) {
        // The destination side has no carousel; only the first card is displayed.
        if (cardInfoBeens == null || cardInfoBeens.size() == 0) {
            clearToCard();
        } else {
            showToCard(cardInfoBeens.get(0));//默认显示第一张卡
        }
    }


    /**
     * Emptying tvText is what makes the sign button refuse to continue.
     */
    public void clearFromCard() {
        tvText.setText("");
        ivImage.setVisibility(View.GONE);
    }

    public void clearToCard() {
        tvText2.setText("");
        ivImage2.setVisibility(View.GONE);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        // Registers for EventBus here; onDestroy unregisters.
        instance = this;
        tvTitle.setText("收款");
        tvLeft.setVisibility(View.VISIBLE);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        autoSwitchView.setAutoLoopSwitchItemListener(this);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // posDot is the index of the first dot, or -1 when there is none, in which case
                // the method returns.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // A leading dot gets a zero in front, for example ".5" becomes "0.5". The edit
                // fires the watcher again, and that pass finds the dot at index 1.
                if (posDot == 0) {
                    s.insert(0, "0");
                }
                if (posDot <= 0) {
                    return;
                }
                // For example, "12.345" has posDot 2, and 6 - 2 - 1 = 3 is greater than 2.
                // delete(5, 6) removes the third decimal, giving "12.34".
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        // Both card requests call hideLoading, so the first one to finish removes the indicator.
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The two requests run concurrently and may complete in either order.
        loadFromCards();
        loadToCards();
    }


    @OnClick({R.id.tv_left, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_sign:
                // Validation reads the displayed card text, not the fields. Empty text means that
                // side was cleared or never loaded.
                if (TextUtils.isEmpty(tvText.getText().toString())) {
                    ToastUtils.showShort("请选择收款信用卡");
                    return;
                }
                if (TextUtils.isEmpty(tvText2.getText().toString())) {
                    ToastUtils.showShort("请选择到账储蓄卡");
                    return;
                }


                //金额
                String moneyShow = etMoney.getText().toString();
                if (TextUtils.isEmpty(moneyShow)) {
                    ToastUtils.showShort("请填写金额");
                    return;
                }
                // The watcher keeps the text numeric with at most two decimals. A value of zero or
                // less, such as "0.00", is rejected.
                double moneyInt = Double.parseDouble(moneyShow);
                if (moneyInt <= 0) {
                    ToastUtils.showShort("收款金额错误");
                    return;
                }

                // Carries both cards' name, code and number plus the amount to the next screen
                // under the extra key "cardReceiptInfoBean".
                CardReceiptInfoBean cardReceiptInfoBean = new CardReceiptInfoBean();
                cardReceiptInfoBean.fromCardName = fromCard.bankName;
                cardReceiptInfoBean.fromCardType = fromCard.bankCode;
                cardReceiptInfoBean.fromCardNum = fromCard.cardCode;
                cardReceiptInfoBean.toCardType = toCard.bankCode;
                cardReceiptInfoBean.toCardName = toCard.bankName;
                cardReceiptInfoBean.toCardNum = toCard.cardCode;
                cardReceiptInfoBean.money = moneyInt;
                openActivityWithExtra(CardChoosePassageListActivity.class, "cardReceiptInfoBean", cardReceiptInfoBean);
                break;
        }
    }
}
