package com.work.laimi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.R;
import com.work.laimi.bean.RedPackageDetailsBean;
import com.work.laimi.bean.RedPackageDetailsBean.DrawListBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.JsonUtil;

import cz.msebera.android.httpclient.Header;

import java.util.List;

class LxstActivityClosure18 implements View.OnClickListener {
    final LxstActivity activity;
    final TextView amountView;
    final View actionView;
    final View detailView;
    final View hintView;
    final ImageView imageView;
    final ResponseHttps response;

    LxstActivityClosure18(LxstActivity activity, ResponseHttps responseHttps, TextView textView, ImageView imageView, View view, View view2, View view3) {
        this.activity = activity;
        this.response = responseHttps;
        this.amountView = textView;
        this.imageView = imageView;
        this.detailView = view;
        this.actionView = view2;
        this.hintView = view3;
    }

    @Override
    public void onClick(View v) {
        final List<DrawListBean> drawList = ((RedPackageDetailsBean) this.response.getData()).drawList;
        if (((RedPackageDetailsBean) this.response.getData()).status.equals("1")) {
            RequestParams params = new RequestParams();
            params.put("drawList", JsonUtil.toJson(drawList));
            params.put("userId", PrefsUtil.get(this.activity.getApplicationContext(), "userId", ""));
            HttpHelper.request("https://app.service.example/app/redpack/receive", params,
                    new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
                    }, "https://app.service.example/app/redpack/receive", params.toString()) {
                        @Override
                        public void onSuccess(int statusCode, ResponseHttps<Object> response) {
                            if (response.getCode() == 1000) {
                                double amount = 0;
                                for (DrawListBean s : drawList) {
                                    amount += Double.parseDouble(s.receAmt);
                                }
                                amountView.setVisibility(0);
                                amountView.setText(String.format("%.2f", Double.valueOf(amount)));
                                activity.loadImage(R.drawable.ic_package_share_bg, imageView);
                                detailView.setVisibility(0);
                                actionView.setVisibility(0);
                                hintView.setVisibility(8);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            activity.showMessage(throwable.getMessage());
                        }
                    });
        } else if (((RedPackageDetailsBean) this.response.getData()).status.equals("2")) {
            if (drawList != null) {
                RequestParams params2 = new RequestParams();
                params2.put("drawList", JsonUtil.toJson(drawList));
                params2.put("userId", PrefsUtil.get(this.activity.getApplicationContext(), "userId", ""));
                HttpHelper.request("https://app.service.example/app/redpack/receive", params2,
                        new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
                        }, "https://app.service.example/app/redpack/receive", params2.toString()) {
                            @Override
                            public void onSuccess(int statusCode, ResponseHttps<Object> response) {
                                if (response.getCode() == 1000) {
                                    double amount = 0;
                                    for (DrawListBean s : drawList) {
                                        amount += Double.parseDouble(s.receAmt);
                                    }
                                    amountView.setVisibility(0);
                                    amountView.setText(String.format("%.2f", Double.valueOf(amount)));
                                    activity.loadImage(R.drawable.ic_package_share_bg, imageView);
                                    detailView.setVisibility(0);
                                    actionView.setVisibility(0);
                                    hintView.setVisibility(8);
                                    activity.needOpenVip = false;
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                activity.showMessage(throwable.getMessage());
                            }
                        });
                return;
            }
            this.activity.openActivity(OpenVipActivity.class);
        }
    }
}
