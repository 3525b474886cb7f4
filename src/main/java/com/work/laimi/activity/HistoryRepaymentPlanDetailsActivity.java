/*
 * Shows one past repayment plan in detail and can send a payment request for it. initView reads
 * the plan and the card from the Intent extras and fills the bank header and both card-number
 * views. loadData asks the detail endpoint for the plan by its id and, on success, writes the
 * plan's summary into text views and lists its payment details. That list uses a
 * MultiItemTypeAdapter with two delegates split on item.type, so every row matches exactly one
 * layout. onViewClicked closes the screen or posts the plan's ids to the payment endpoint and
 * toasts the reply.
 */
package com.work.laimi.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.ItemPreRepaymentPlanBean;
import com.work.laimi.bean.RepayPlan;
import com.work.laimi.bean.RepaymentCartListBean;
import com.work.laimi.bean.RepaymentPlanAllBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.BankViewUtils;
import com.work.laimi.utils.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

public class HistoryRepaymentPlanDetailsActivity extends BaseActivity {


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
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfo;
    @BindView(R.id.cardCode_tv)
    TextView cardCodeTv;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.tv_shouxu)
    TextView tvShouxu;
    @BindView(R.id.tv_shouxu_money)
    TextView tvShouxuMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_unpaid)
    TextView tvUnpaid;
    @BindView(R.id.tv_unpaid_title)
    TextView tvUnpaidTitle;
    @BindView(R.id.cardCode_tv2)
    TextView cardCodeTv2;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.returnTimes_tv)
    TextView returnTimesTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.planBegin_tv)
    TextView planBeginTv;
    @BindView(R.id.repTime_tv)
    TextView repTimeTv;
    @BindView(R.id.returnAmt_tv)
    TextView returnAmtTv;
    @BindView(R.id.statesStr_tv)
    TextView statesStrTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RepaymentPlanAllBean repaymentPlanAll;
    /**
     * Plan from the "repayPlanDetails" extra. Its id keys the detail query, and its other fields
     * fill the payment request.
     */
    private RepayPlan repayPlan;
    /**
     * Card from the "cardInfo" extra, used only for the bank header and card-number views.
     */
    private RepaymentCartListBean cardInfo;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_repayment_plan_details);
        ButterKnife.bind(this);
        // Both extras are required: repayPlan is dereferenced in loadData and onViewClicked, and
        // cardInfo is dereferenced just below.
        repayPlan = getIntent().getParcelableExtra("repayPlanDetails");
        cardInfo = getIntent().getParcelableExtra("cardInfo");
        tvTitle.setText("历史还款计划详情");
        tvLeft.setVisibility(View.VISIBLE);
        BankViewUtils.setBankIcon(ivImage, cardInfo.bankCode);
        BankViewUtils.setBankName(tvBankName, cardInfo.bankName, cardInfo.cardCode);
        BankViewUtils.setCardCode(cardCodeTv, cardInfo.cardCode);
        // The same card number appears in the header and again in the content section.
        BankViewUtils.setCardCode(cardCodeTv2, cardInfo.cardCode);
        showLoading();
    }



    @Override
    protected void loadData() {
        RequestParams params = new RequestParams();
        // The plan id is joined with an empty string so it is sent as a text parameter.
        params.put("planId", repayPlan.id+"");
        HttpHelper.request("https://app.example/app/repay/searchPlanAndDetail", params, new JsonResponseHandler<RepaymentPlanAllBean>(new TypeToken<ResponseHttps<RepaymentPlanAllBean>>() {
        }, "https://app.example/app/repay/searchPlanAndDetail", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showMessage(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, ResponseHttps<RepaymentPlanAllBean> response) {
                // The spinner is hidden before the success check, so it closes even when the
                // server reports an error.
                hideLoading();

                if (response.isSuccess()) {
                    // All summary text comes from the response's repayPlan, not from the plan
                    // passed in the Intent. Each value is joined to a label or unit by string
                    // concatenation, and the ranges are joined with a separator character.
                    tvMoney.setText(response.getData().repayPlan.orderNo);
                    returnTimesTv.setText("还款数："+response.getData().repayPlan.returnTimes+"笔");
                    amountTv.setText(response.getData().repayPlan.amount+"元");
                    tvShouxuMoney.setText(response.getData().repayPlan.handlingFee+"元");
                    returnAmtTv.setText("已还金额："+response.getData().repayPlan.returnAmt+"元");
                    tvUnpaid.setText(response.getData().repayPlan.notyetAmt+"元");
                    planBeginTv.setText(response.getData().repayPlan.planBegin+"至"+response.getData().repayPlan.planEnd);
                    repTimeTv.setText(response.getData().repayPlan.repTime+"至"+response.getData().repayPlan.billTime);
                    statesStrTv.setText(response.getData().repayPlan.statesStr);
                    // Rows come from paymentDetails, and the delegates registered below choose
                    // each row's layout.
                    MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<ItemPreRepaymentPlanBean>(HistoryRepaymentPlanDetailsActivity.this, response.getData().paymentDetails);
                    adapter.addItemViewDelegate(new ItemViewDelegate<ItemPreRepaymentPlanBean>() {

                        @Override
                        public boolean isForViewType(ItemPreRepaymentPlanBean item, int position) {

                            // Any type other than 1, such as 0 or 2, gets the plain detail-row
                            // layout.
                            return item.type != 1;

                        }

                        @Override
                        public int getItemViewLayoutId() {
                            return R.layout.item_pre_repayment_plan;
                        }

                        @Override
                        public void convert(ViewHolder holder, ItemPreRepaymentPlanBean preRepaymentPlanBean, int position) {
                            holder.setText(R.id.amount_tv, preRepaymentPlanBean.amount + "元");
                            holder.setText(R.id.tv_time, "日期：" + preRepaymentPlanBean.activeTime);
                            holder.setText(R.id.tv_status, "状态：" + preRepaymentPlanBean.statusStr);
                            // Rows are recycled, so both branches set the visibility of the remark
                            // block. An empty remark hides it, and any other text shows it in
                            // sbyy_tv, so a reused row never keeps an earlier row's remark.
                            if (preRepaymentPlanBean.remark.equals("")) {
                                holder.setVisible(R.id.sbyy_ll, false);
                            } else {
                                holder.setVisible(R.id.sbyy_ll, true);
                                holder.setText(R.id.sbyy_tv, preRepaymentPlanBean.remark);
                            }
                        }
                    });
                    adapter.addItemViewDelegate(new ItemViewDelegate<ItemPreRepaymentPlanBean>() {
                        @Override
                        public int getItemViewLayoutId() {
                            return R.layout.item_pre_repayment_plan_title;
                        }

                        @Override
                        public boolean isForViewType(ItemPreRepaymentPlanBean item, int position) {

                            // This is the exact complement of the first delegate's test, so each
                            // item matches one delegate: type 1 uses the title layout and every
                            // other type uses the item layout.
                            return item.type == 1;
                        }

                        @Override
                        public void convert(ViewHolder holder, ItemPreRepaymentPlanBean preRepaymentPlanBean, int position) {
                            // Title rows put a label before the amount and fill different view ids
                            // than detail rows, but they handle the remark block the same way.
                            holder.setText(R.id.amount_tv, "还款：" + preRepaymentPlanBean.amount + "元");
                            holder.setText(R.id.activeTime_tv, "日期：" + preRepaymentPlanBean.activeTime);
                            holder.setText(R.id.statusStr_tv, "状态：" + preRepaymentPlanBean.statusStr);
                            if (preRepaymentPlanBean.remark.equals("")) {
                                holder.setVisible(R.id.sbyy_ll, false);
                            } else {
                                holder.setVisible(R.id.sbyy_ll, true);
                                holder.setText(R.id.sbyy_tv, preRepaymentPlanBean.remark);
                            }
                        }
                    });
                    // The adapter and layout manager are attached only after a successful reply,
                    // so until then, or after a failed one, the list shows nothing.
                    recyclerView.setAdapter(adapter);
                    LinearLayoutManager layoutmanager = new LinearLayoutManager(HistoryRepaymentPlanDetailsActivity.this);
                    recyclerView.setLayoutManager(layoutmanager);
                }
            }
        });
    }



    /**
     * Both buttons come here, and nothing happens when canClick() returns false.
     */
    @OnClick({R.id.tv_left, R.id.tddf_tv_bt})
    public void onViewClicked(View view) {
        if (!canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tddf_tv_bt:
                // The payment request uses snake_case keys and takes every value from the plan
                // passed in the Intent rather than from the detail response.
                RequestParams requestParams = new RequestParams();
                requestParams.put("id", repayPlan.id);
                requestParams.put("sub_id", repayPlan.subId);
                requestParams.put("rout_id", repayPlan.routId);
                requestParams.put("card_code", repayPlan.cardCode);
                requestParams.put("user_id", repayPlan.userId);
                HttpHelper.request("https://app.example/app/repay/PaymentPay", requestParams, new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
                }, "https://app.example/app/repay/PaymentPay", requestParams.toString()) {
                    // No spinner is shown for this request, so a failure only shows the
                    // exception's message as a toast.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(int statusCode, ResponseHttps<Object> response) {
                        // The server's message is shown only when the reply is a success;
                        // otherwise nothing is displayed.
                        if (response.isSuccess()) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
                break;
        }
    }
}
