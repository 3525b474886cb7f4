/*
 * Shows the card and amount of a pending receipt, then lists payment passages fetched page by page
 * from the route query endpoint and lets the user pick one. initView reads the CardReceiptInfoBean
 * extra and fills the header. initData connects pull-to-refresh and load-more to loadPassages and
 * starts the first load, and the HTTP callback adds each page to the shared passages list.
 * pageNumber and hasMore are the paging state shared between the refresh listener and that
 * callback. Pressing the sign button opens CardChoosePassageActivity with the receipt and the
 * first passage marked isSelect.
 */
package com.work.laimi.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.adapter.CardChoosePassageListAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardChoosePassageBean;
import com.work.laimi.bean.CardChoosePassageListBean;
import com.work.laimi.bean.CardReceiptInfoBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.BankViewUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择通道
 */
public class CardChoosePassageListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * A new adapter is created after every successful page with data, each time wrapping the same
     * passages list.
     */
    CardChoosePassageListAdapter adapter;
    @BindView(R.id.btn_sign)
    Button btnSign;
    /**
     * Set only when the sign button is pressed; it stays null when no passage is marked.
     */
    CardChoosePassageListBean selected;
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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.iv_bank_tv)
    TextView ivBankTv;
    @BindView(R.id.iv_bank_tv2)
    TextView ivBankTv2;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    /**
     * Collects every page loaded since the last refresh; the arrival of page 1 clears it first.
     */
    List<CardChoosePassageListBean> passages = new ArrayList<>();
    /**
     * Page to request, counted from 1. Load-more raises it before the call, and a failed load-more
     * lowers it again.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private CardReceiptInfoBean receiptInfo;
    /**
     * Set to false once a page comes back without exactly 10 items or with no data. After that,
     * load-more only shows a toast until a refresh resets it.
     */
    private boolean hasMore = true;
    /**
     * Assigned this instance in initView and not cleared anywhere in this class.
     */
    public static Activity currentActivity;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_card_choose_passage_list);
        ButterKnife.bind(this);
        // The extra must be present, because the lines below read its card fields and amount
        // without a null check.
        receiptInfo = getIntent().getParcelableExtra("cardReceiptInfoBean");
        tvTitle.setText("选择通道");
        tvLeft.setVisibility(View.VISIBLE);
        currentActivity=this;
        BankViewUtils.setBankIcon(ivBank,receiptInfo.fromCardType);
        BankViewUtils.setCardNumber(ivBankTv2,receiptInfo.fromCardNum);
        ivBankTv.setText(receiptInfo.fromCardName);
        // Concatenating with an empty string turns the numeric money value into its text.
        moneyTv.setText(""+receiptInfo.money);
        showLoading();

    }

    @Override
    protected void initData() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When hasMore is false, no request is sent and the footer is closed after 1000
                // ms.
                if (hasMore) {
                    pageNumber++;
                    loadPassages();
                } else {
                    showToast("没有更多数据了");
                    refreshLayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging at page 1 and re-enables load-more. The list itself is
                // cleared only when the page 1 response arrives.
                pageNumber = 1;
                hasMore = true;
                loadPassages();
            }
        });
        // The first load runs after the listener is attached, so its completion can close the
        // refresh indicators.
        loadPassages();
    }

    @Override
    protected void initListener() {

    }

    private void loadPassages() {

        RequestParams params = new RequestParams();
        params.put("type", "1");
        // Falls back to an empty userId when none is stored in prefs.
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        HttpHelper.request("https://backend.example/app/route/query", params, new JsonResponseHandler<CardChoosePassageBean>(new TypeToken<ResponseHttps<CardChoosePassageBean>>() {

        }, "https://backend.example/app/route/query", params.toString()) {


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                hideLoading();
                // Example: if loading page 3 fails, pageNumber goes back to 2, so the next
                // load-more asks for page 3 again. If page 1 fails, the refresh is simply ended.
                if (pageNumber == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    pageNumber--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(int statusCode, ResponseHttps<CardChoosePassageBean> response) {
                hideLoading();
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // Any page size other than 10 ends paging. For example, a page of 7 items
                        // sets hasMore to false, while a page of exactly 10 leaves it true.
                        if (response.getData().content.size() != 10) {
                            hasMore = false;
                        }
                        if (pageNumber == 1) {
                            passages.clear();
                        }
                        passages.addAll(response.getData().content);

                        adapter = new CardChoosePassageListAdapter(CardChoosePassageListActivity.this, R.layout.item_card_choose_passage, passages,receiptInfo);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(CardChoosePassageListActivity.this);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        hasMore = false;
                    }
                } else {
                    // A non-success response turns off both refresh and load-more, so the list can
                    // no longer be reloaded by pulling on this screen.
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                }
                // adapter stays null until the first successful page with data arrives, hence this
                // check.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Ends whichever indicator is active: the refresh header for page 1, or the
                // load-more footer for later pages.
                if (refreshLayout != null) {
                    if (pageNumber == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                }
            }

        });

    }

    @OnClick({R.id.tv_left, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_sign:
                // Reset on each press so a selection from an earlier press is not reused.
                selected = null;
                // Only the first passage with isSelect set is taken, even if several are marked.
                for (CardChoosePassageListBean bean : passages) {
                    if (bean.isSelect) {
                        selected = bean;
                        break;
                    }
                }
                if (selected == null) {
                    showToast("请选择支付通道");
                    return;
                }
                // Passes the same receipt on under the same extra key, with the chosen passage
                // added as itemData.
                Intent intent = new Intent(CardChoosePassageListActivity.this, CardChoosePassageActivity.class);
                intent.putExtra("cardReceiptInfoBean", receiptInfo);
                intent.putExtra("itemData", selected);
                startActivity(intent);

                break;
        }
    }
}
