/*
 * Lists the current rates in two sections, receiving first and repaying second. onCreateView calls
 * loadRates for type 1. Its success adds a title row followed by that type's rates, and then
 * chains loadRates for type 2 in the same way. The second request is sent only after the first
 * succeeds, so the sections always appear in this order. A single MultiItemTypeAdapter with two
 * delegates renders the mixed list.
 */
package com.work.laimi.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.bean.CardRateBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.cardrate.ReceiveRateItemDelegate;
import com.work.laimi.cardrate.RepayRateItemDelegate;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前费率：收款通道和还款通道的费率
 */
public class MineCardRateFragment extends Fragment {

    /**
     * The list lives on the fragment rather than the view, so it survives view recreation. That is
     * why onCreateView clears it before loading.
     */
    private final List<CardRateBean.RepayListBean> rateList = new ArrayList<>();
    private MultiItemTypeAdapter<CardRateBean.RepayListBean> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_mine_card_rate, container, false);
        adapter = new MultiItemTypeAdapter<>(getActivity(), rateList);
        adapter.addItemViewDelegate(new ReceiveRateItemDelegate());
        adapter.addItemViewDelegate(new RepayRateItemDelegate());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        rateList.clear();
        loadRates("1", "收款费率");
        return recyclerView;
    }

    //type 1 收款通道，2 还款通道
    private void loadRates(final String type, final String title) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("pageNumber", 1);
        // The single page of up to 100 rows is the only page requested for each type.
        params.put("pageSize", 100);
        HttpHelper.request("https://backend.example/app/route/query", params, new JsonResponseHandler<CardRateBean>(new TypeToken<ResponseHttps<CardRateBean>>() {
        }, "https://backend.example/app/route/query", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, ResponseHttps<CardRateBean> response) {
                // If the fragment is no longer added, or the response is not a success, nothing is
                // shown. The repay request is also never sent in that case.
                if (!isAdded() || !response.isSuccess()) {
                    return;
                }
                CardRateBean.RepayListBean titleItem = new CardRateBean.RepayListBean();
                // A synthetic row placed ahead of each section. Its type is set to 10086 and its
                // remark holds the section title.
                titleItem.setType(10086);
                titleItem.setRemark(title);
                rateList.add(titleItem);
                rateList.addAll(response.getData().getContent());
                adapter.notifyDataSetChanged();
                // Only the type 1 response triggers the next load, which stops the chain after the
                // repay section.
                if ("1".equals(type)) {
                    loadRates("2", "还款费率");
                }
            }
        });
    }
}
