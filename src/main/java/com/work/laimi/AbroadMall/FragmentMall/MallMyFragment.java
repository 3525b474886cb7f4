/*
 * Builds the mall's "我的" page: a title bar with its left item hidden, and three rows that each
 * open a different screen. The fragment is the click listener for all three rows, and onClick
 * routes by view id. A new row therefore needs both a listener in onCreateView and a case in the
 * switch.
 */
package com.work.laimi.AbroadMall.FragmentMall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.laimi.AbroadMall.activity.AddressActivity;
import com.work.laimi.AbroadMall.activity.ExchangeRateActivity;
import com.work.laimi.AbroadMall.activity.MyMallIncome;
import com.work.laimi.R;
import com.work.laimi.base.BaseLazyFragment;

/**
 * 商城“我的”：地址、汇率、收益
 */
public class MallMyFragment extends BaseLazyFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mall_my, container, false);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("我的");
        // The left title-bar item is hidden, so this page shows no back control.
        rootView.findViewById(R.id.tv_left).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_address).setOnClickListener(this);
        rootView.findViewById(R.id.tv_rate).setOnClickListener(this);
        rootView.findViewById(R.id.tv_income).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Any id without a case falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.tv_address:
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_rate:
                openActivity(ExchangeRateActivity.class);
                break;
            case R.id.tv_income:
                openActivity(MyMallIncome.class);
                break;
        }
    }
}
