/*
 * Lists the user's cards for one route chosen on the previous screen, and sends a tapped card to a
 * next screen that depends on its signing status. initView reads the selected route from the
 * "itemData" extra and registers for EventBus events. loadCards posts the card query and fills the
 * list behind a header that opens the add-card screen. A tap on a card calls signCard, and its
 * reply goes to handleSignStatus, which either looks up an active plan or opens a verification or
 * web signing screen. These callbacks share cardId, subId and cartList, and an AddCardSuccessEvent
 * reloads the list.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.adapter.RepaymentCartListAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.AddCardSuccessEvent;
import com.work.laimi.bean.CardChoosePassageListBean;
import com.work.laimi.bean.RepaymentCartListBean;
import com.work.laimi.bean.RepaymentPlanAllBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.bean.SignNingBean;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 还款卡
 */
public class RepaymentCartListActivity extends BaseActivity {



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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The route id taken from the selected item. Every request sends it as routId in decimal text,
     * so 42 becomes "42".
     */
    public long cardId;
    public String subId;
    /**
     * Kept so it can be forwarded as the "itemData" extra to the plan screen and the web signing
     * screen.
     */
    public CardChoosePassageListBean selectedCard;
    /**
     * Replaced by each successful load. handleSignStatus indexes it with the same position that
     * signCard used on the loaded reply.
     */
    List<RepaymentCartListBean> cartList = new ArrayList<>();


    @Override
    protected void initView() {
        setContentView(R.layout.activity_repayment_cart_list);
        ButterKnife.bind(this);
        tvTitle.setText("还款卡");
        tvLeft.setVisibility(View.VISIBLE);
        // Precondition: the starting intent must carry "itemData". If it is missing,
        // getParcelableExtra returns null and reading selectedCard.id throws.
        selectedCard = getIntent().getParcelableExtra("itemData");
        cardId = selectedCard.id;
        subId = selectedCard.subId;
        showLoading();
        // Pairs with the unregister in onDestroy, so onAddCardSuccessEvent can only fire between
        // the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        loadCards();
    }

    //加载还款卡
    private void loadCards() {
        RequestParams params = new RequestParams();
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("routId", String.valueOf(cardId));

        HttpHelper.post("https://app.backend.example/app/repay/bindrepay", params, new JsonResponseHandler<List<RepaymentCartListBean>>(new TypeToken<ResponseHttps<List<RepaymentCartListBean>>>() {
        }, "https://app.backend.example/app/repay/bindrepay", params.toString()) {

            @Override
            public void onSuccess(int statusCode, final ResponseHttps<List<RepaymentCartListBean>> response) {
                hideLoading();
                if (response.isSuccess()) {
                    // cartList takes the reply's list, so later taps and handleSignStatus read
                    // cards from the most recent load.
                    cartList = response.getData();
                    RepaymentCartListAdapter adapter = new RepaymentCartListAdapter(RepaymentCartListActivity.this, R.layout.item_repayment_cart_list, response.getData());
                    // The wrapper puts the add-card header ahead of the card rows, which shifts
                    // every card's position by one. The first card arrives as position 1 and
                    // becomes index 0.
                    HeaderAndFooterWrapper myAdapter = new HeaderAndFooterWrapper(adapter);

                    // The header is inflated with a null parent, so layout params from the item
                    // layout's root are not applied.
                    final View header = LayoutInflater.from(RepaymentCartListActivity.this).inflate(R.layout.item_list_add_credit_card, null);
                    header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cardType", "2");
                            openActivity(CardAddActivity.class, bundle);
                        }
                    });
                    myAdapter.addHeaderView(header);
                    recyclerView.setAdapter(myAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(RepaymentCartListActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    // The listener goes on the inner card adapter, so only card rows start
                    // signing. The header handles its own tap.
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // The indicator shown here is hidden by whichever callback of the
                            // signing request runs.
                            showLoading();
                            // the header view takes the first position
                            signCard(position - 1, response);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false leaves long presses unconsumed.
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                hideLoading();
            }

        });
    }

    //获取签约
    public void signCard(final int position, final ResponseHttps<List<RepaymentCartListBean>> cartResponse) {
        // Posts the route, sub id, user and the tapped card's cardCode to the signing endpoint.
        // position is a zero-based index into the loaded list, so the header offset must already
        // have been subtracted.
        RequestParams params = new RequestParams();
        params.put("routId", String.valueOf(cardId));
        params.put("subId", subId);
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("cardCode", cartResponse.getData().get(position).cardCode);


        HttpHelper.post("https://app.backend.example/app/repay/signing", params, new JsonResponseHandler<SignNingBean>(new TypeToken<ResponseHttps<SignNingBean>>() {
        }, "https://app.backend.example/app/repay/signing", params.toString()) {

            @Override
            public void onSuccess(int statusCode, ResponseHttps<SignNingBean> response) {
                // The indicator is hidden before the status is checked, so the follow-up plan
                // request in handleSignStatus runs without one.
                hideLoading();
                Log.e("xixi", new Gson().toJson(response.getData()));
                if (response.isSuccess()) {
                    // A successful reply must also carry code 1000 to go on. Any other code shows
                    // the server's msg as a toast. An unsuccessful reply shows nothing.
                    if (response.getCode() == 1000) {
                        handleSignStatus(response, position);
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                hideLoading();
            }
        });
    }

    //根据签约状态跳转页面
    public void handleSignStatus(ResponseHttps<SignNingBean> signResponse, final int position) {
        // isSign picks the next step: "1" looks up an active plan, "0" opens code verification,
        // and "2" opens bindUrl in a web view. Any other value does nothing.
        if ("1".equals(signResponse.getData().isSign)) {
            RequestParams params = new RequestParams();
            // The card comes from cartList, not from the signing reply. The index still matches,
            // because cartList was set from the same loaded list that signCard indexed.
            params.put("cardCode", cartList.get(position).cardCode);
            params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
            params.put("routId", String.valueOf(cardId));

            HttpHelper.post("https://app.backend.example/app/repay/searchActivePlan", params, new JsonResponseHandler<RepaymentPlanAllBean>(new TypeToken<ResponseHttps<RepaymentPlanAllBean>>() {
            }, "https://app.backend.example/app/repay/searchActivePlan", params.toString()) {

                @Override
                public void onSuccess(int statusCode, ResponseHttps<RepaymentPlanAllBean> response) {
                    if (response.isSuccess()) {
                        // A null or empty repTime or billTime is set to "", so the card sent as
                        // "cardInfo" never carries null in these fields.
                        if (TextUtils.isEmpty(cartList.get(position).repTime)) {
                            cartList.get(position).repTime = "";
                        }

                        if (TextUtils.isEmpty(cartList.get(position).billTime)) {
                            cartList.get(position).billTime = "";
                        }

                        // When paymentDetails is null or empty, RepaymentPlanActivity opens with
                        // the selected item. Otherwise RepaymentPlanAllActivity opens with the
                        // whole plan reply.
                        if (response.getData().paymentDetails == null || response.getData().paymentDetails.size() == 0) {
                            Intent intent = new Intent(RepaymentCartListActivity.this, RepaymentPlanActivity.class);
                            intent.putExtra("routId", String.valueOf(cardId));
                            intent.putExtra("subId", subId);
                            intent.putExtra("cardInfo", cartList.get(position));
                            intent.putExtra("itemData", selectedCard);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(RepaymentCartListActivity.this, RepaymentPlanAllActivity.class);
                            intent.putExtra("routId", String.valueOf(cardId));
                            intent.putExtra("subId", subId);
                            intent.putExtra("cardInfo", cartList.get(position));
                            intent.putExtra("repaymentPlanDetailsBean", response.getData());
                            startActivity(intent);
                        }

                    }
                }

                // This failure path only shows a toast. The indicator was already hidden when the
                // signing reply arrived.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    showToast(throwable.getMessage());
                }
            });
        } else if ("0".equals(signResponse.getData().isSign)) {
            Intent intent = new Intent(this, CardVerificationCodeActivity.class);
            // Here cardId is sent as a long under "ID", unlike the string routId extras used on
            // the other paths.
            intent.putExtra("TYPE", 1);
            intent.putExtra("ID", cardId);
            intent.putExtra("repaymentCartListBean", cartList.get(position));
            intent.putExtra("SUBID", subId);
            startActivity(intent);
        } else if ("2".equals(signResponse.getData().isSign)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", "签约");
            // The page loaded is bindUrl from the signing reply. Route, card and selected item are
            // passed along as extras.
            intent.putExtra("url", signResponse.getData().bindUrl);
            intent.putExtra("routId", String.valueOf(cardId));
            intent.putExtra("subId", subId);
            intent.putExtra("cardInfo", cartList.get(position));
            intent.putExtra("itemData", selectedCard);
            startActivity(intent);
        }
    }


    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardSuccessEvent(AddCardSuccessEvent event) {
        // A successful card addition reloads the list. The reload rebuilds the adapter and the
        // header from the new reply.
        showLoading();
        loadCards();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Makes sure no loading indicator stays up once another screen covers this one, for
        // example after a tap that opened a next screen.
        hideLoading();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {

    }


}
