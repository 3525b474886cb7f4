/*
 * Shows the user's bound credit cards in a pull-to-refresh list, with a footer row that opens
 * CardAddActivity. initView sets the layout, binds views, reads the "type" extra, registers with
 * EventBus and shows the loading indicator. loadCards posts the user id and card type to the card
 * search endpoint, and on success it replaces the RecyclerView's adapter. The initial load,
 * pull-to-refresh and each UnBindCardEvent all call loadCards. The EventBus registration made in
 * initView is released in onDestroy.
 */
package com.work.laimi.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.adapter.CreditListAdapteer;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardInfoBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.bean.UnBindCardEvent;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CardListActivity extends BaseActivity {

    me.drakeet.materialdialog.MaterialDialog dialog;

    @BindView(R.id.tv_left) TextView tvLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.tv_right_icon) FrameLayout tvRightIcon;
    @BindView(R.id.bg_head) LinearLayout bgHead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    /**
     * Read from the "type" extra and passed unchanged to each new CreditListAdapteer.
     */
    private int cardType=0;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);

        tvTitle.setText("信用卡");
        tvLeft.setVisibility(View.VISIBLE);
        dialog = new me.drakeet.materialdialog.MaterialDialog(this);
        // Falls back to 0 when the extra is absent.
        cardType=getIntent().getIntExtra("type",0);
        // Required before onUnBindCardEvent can receive events; the matching unregister is in
        // onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Both callbacks in loadCards hide this indicator, whichever way the first request ends.
        showLoading();

    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding on to the destroyed activity and from
        // delivering events to it.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

    }

    //更新已绑定卡列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindCardEvent(UnBindCardEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the reload later replaces the
        // adapter from that thread.
        loadCards();
    }

    @Override
    protected void initData() {

        loadCards();

        // The request has no paging parameters and returns the whole list, so only pull-down
        // refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadCards();
            }
        });
    }
    //读取已绑定的银行卡列表
    private void loadCards() {
        final RequestParams params = new RequestParams();
        // Uses the stored user id, or an empty string when none is saved.
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(),"userId",""));
        params.put("type","02"); /*卡类型：信用卡*/
        // The TypeToken tells the handler how to parse the body into
        // ResponseHttps<List<CardInfoBean>>; the URL and parameter string are also passed to the
        // handler.
        HttpHelper.sendRequest( "https://app.cardpay.example/app/cardInfo/search", params, new JsonResponseHandler<List<CardInfoBean>>(new TypeToken<ResponseHttps<List<CardInfoBean>>>() {}, "https://app.cardpay.example/app/cardInfo/search",params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // A failed request shows the exception message and stops both the refresh
                // animation and the loading indicator.
                showToast(throwable.getMessage());
                refreshLayout.finishRefresh();
                hideLoading();
            }
            @Override
            public void onResponse(int statusCode, final ResponseHttps<List<CardInfoBean>> response) {
                hideLoading();
                refreshLayout.finishRefresh();
                // Only code 1000 rebuilds the list. Any other code shows the server's message and
                // leaves the current list as it is.
                if(response.getCode() == 1000) {
                    // Null data leaves the list unchanged and shows no message.
                    if(response.getData() != null) {
                        final Bundle datas=new Bundle();
                        // Passed to CardAddActivity when the footer row is tapped.
                        datas.putString("cardType","2");
                        // A new adapter and wrapper are built on every successful load, so the
                        // footer is added once per list rather than piling up across refreshes.
                        final CreditListAdapteer cardAdapter=  new CreditListAdapteer(CardListActivity.this,R.layout.item_list_card,response.getData(),cardType);
                        HeaderAndFooterWrapper mAdapter = new HeaderAndFooterWrapper<>(cardAdapter);

                        // Inflating with a null parent means layout parameters on the row's root
                        // in XML are not applied.
                        View inflate = getLayoutInflater().inflate(R.layout.item_list_add_credit_card,null);
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                openActivity(CardAddActivity.class,datas);
                            }
                        });
                        mAdapter.addFootView(inflate);



                        // The layout manager is replaced on every load, together with the adapter.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        recyclerView.setAdapter(mAdapter);
                    }
                }else{
                    showToast(response.getMsg());
                }
            }
        });

    }

    @Override
    protected void initListener() {

    }

    /**
     * Finishes the screen when the back arrow is tapped.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

}
