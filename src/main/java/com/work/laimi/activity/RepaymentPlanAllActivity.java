/*
 * Shows the details of one existing repayment plan, which arrives whole in the
 * "repaymentPlanDetailsBean" intent extra, so opening the screen makes no request. initView fills
 * the card header, the plan summary fields and a list of payment details with two kinds of row.
 * Clicks pass a canClick gate and then cancel the plan, open the history screen or ask the server
 * to pay the plan early. A successful cancellation finishes the RepaymentPlanActivity held in its
 * static field, posts an AddCardSuccessEvent on EventBus and then finishes this screen.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.work.laimi.bean.AddCardSuccessEvent;
import com.work.laimi.bean.ItemPreRepaymentPlanBean;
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

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;

/**
 * 还款计划
 */
public class RepaymentPlanAllActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_icon)
    FrameLayout tvRightIcon;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.bg_head)
    LinearLayout bgHead;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.Plan_tv)
    TextView PlanTv;
    @BindView(R.id.tv_unpaid_title)
    TextView tvUnpaidTitle;
    @BindView(R.id.tv_unpaid)
    TextView tvUnpaid;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfo;
    @BindView(R.id.returnTimes_tv)
    TextView returnTimesTv;
    @BindView(R.id.Plan_tv2)
    TextView PlanTv2;
    @BindView(R.id.statesStr_tv)
    TextView statesStrTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.tv_shouxu_money)
    TextView tvShouxuMoney;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_shouxu)
    TextView tvShouxu;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.cardCode_tv)
    TextView cardCodeTv;
    @BindView(R.id.cardCode_tv2)
    TextView cardCodeTv2;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.lshk_tv)
    TextView lshkTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.returnAmt_tv)
    TextView returnAmtTv;
    LinearLayout llContent;

    /**
     * Must be present in the intent; initView reads its bank code, name and card code directly.
     */
    private RepaymentCartListBean cardInfo;
    private String routId;
    private String subId;
    /**
     * The plan snapshot from the intent; every summary view, the list and both server requests
     * take their values from it.
     */
    private RepaymentPlanAllBean planDetailsBean;
    private RepaymentPlanAllBean planBean;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_repayment_plan_all);
        ButterKnife.bind(this);
        tvTitle.setText("还款计划");
        tvLeft.setVisibility(View.VISIBLE);
        routId = getIntent().getStringExtra("routId");
        subId = getIntent().getStringExtra("subId");
        cardInfo = getIntent().getParcelableExtra("cardInfo");
        // Read without a null check, so the caller must supply this extra along with "cardInfo".
        planDetailsBean = getIntent().getParcelableExtra("repaymentPlanDetailsBean");

        BankViewUtils.setBankIcon(ivImage, cardInfo.bankCode);
        BankViewUtils.setBankName(tvBankName, cardInfo.bankName, cardInfo.cardCode);
        BankViewUtils.setCardCode(cardCodeTv, cardInfo.cardCode);
        // The card code is shown twice, in the header and in a second card-code view.
        BankViewUtils.setCardCode(cardCodeTv2, cardInfo.cardCode);

        // tvMoney holds the order number, not an amount.
        tvMoney.setText(planDetailsBean.repayPlan.orderNo);//订单号
        returnTimesTv.setText("还款数：" + planDetailsBean.repayPlan.returnTimes + "笔");//还款数
        amountTv.setText(planDetailsBean.repayPlan.amount + "元");//还款金额
        tvShouxuMoney.setText(planDetailsBean.repayPlan.handlingFee + "元");//手续费
        returnAmtTv.setText("已还金额：" + planDetailsBean.repayPlan.returnAmt + "元");//已还款金额
        tvUnpaid.setText(planDetailsBean.repayPlan.notyetAmt + "元");//未还款金额
        // Each range is built as start, then 至, then end: the plan window from planBegin and
        // planEnd, and the billing window from repTime and billTime.
        PlanTv.setText(planDetailsBean.repayPlan.planBegin + "至" + planDetailsBean.repayPlan.planEnd);//还款计划日期
        PlanTv2.setText(planDetailsBean.repayPlan.repTime + "至" + planDetailsBean.repayPlan.billTime);//账单日期
        statesStrTv.setText(planDetailsBean.repayPlan.statesStr);//状态

        // Same two delegates as in RepaymentPlanActivity: type 1 items get the title layout and
        // every other type the plain detail layout; the list is filled once here and is not
        // refreshed by the later requests on this screen.
        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<ItemPreRepaymentPlanBean>(RepaymentPlanAllActivity.this, planDetailsBean.paymentDetails);
        adapter.addItemViewDelegate(new ItemViewDelegate<ItemPreRepaymentPlanBean>() {

            @Override
            public boolean isForViewType(ItemPreRepaymentPlanBean item, int position) {
                return item.type != 1;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_pre_repayment_plan;
            }

            @Override
            public void convert(ViewHolder holder, ItemPreRepaymentPlanBean item, int position) {
                holder.setText(R.id.amount_tv, item.amount + "元");
                holder.setText(R.id.tv_time, "日期：" + item.activeTime);
                holder.setText(R.id.tv_status, "状态：" + item.statusStr);
                // Visibility is set in both branches because recycled view holders keep the state
                // of the previous item.
                if (item.remark.equals("")) {
                    holder.setVisible(R.id.sbyy_ll, false);
                } else {
                    holder.setVisible(R.id.sbyy_ll, true);
                    holder.setText(R.id.sbyy_tv, item.remark);//失败原因
                }
            }
        });
        adapter.addItemViewDelegate(new ItemViewDelegate<ItemPreRepaymentPlanBean>() {

            @Override
            public boolean isForViewType(ItemPreRepaymentPlanBean item, int position) {
                return item.type == 1;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_pre_repayment_plan_title;
            }

            @Override
            public void convert(ViewHolder holder, ItemPreRepaymentPlanBean item, int position) {
                // Only title rows prefix the amount, e.g. amount 300 renders as 还款：300元, while
                // detail rows show 300元.
                holder.setText(R.id.amount_tv, "还款：" + item.amount + "元");
                holder.setText(R.id.activeTime_tv, "日期：" + item.activeTime);
                holder.setText(R.id.statusStr_tv, "状态：" + item.statusStr);
                if (item.remark.equals("")) {
                    holder.setVisible(R.id.sbyy_ll, false);
                } else {
                    holder.setVisible(R.id.sbyy_ll, true);
                    holder.setText(R.id.sbyy_tv, item.remark);//失败原因
                }
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(RepaymentPlanAllActivity.this);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * canClick comes from BaseActivity; when it returns false the click is dropped before any
     * branch runs.
     */
    @OnClick({R.id.tv_left, R.id.btn_sign, R.id.lshk_tv, R.id.tddf_tv_bt})
    public void onViewClicked(View view) {
        if (!canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_sign:
                //取消还款计划
                RequestParams params = new RequestParams();
                // planId is sent as a string built from the plan's id.
                params.put("planId", planDetailsBean.repayPlan.id + "");
                HttpHelper.request("https://api.example/app/repay/cancalPlan", params, new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
                }, "https://api.example/app/repay/activePlan", params.toString()) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                        // Only request-level failures show a toast; a response that the server
                        // marks as unsuccessful leaves the screen open with no message.
                        RepaymentPlanAllActivity.this.showToast(error.getMessage());
                    }

                    @Override
                    public void onSuccess(int statusCode, ResponseHttps<Object> response) {
                        if (response.isSuccess()) {
                            if (RepaymentPlanActivity.activity != null) {
                                // Also closes the plan overview screen below this one, if one was
                                // created, so going back does not return to the cancelled plan.
                                RepaymentPlanActivity.activity.finish();// 先干掉上一个页面。
                            }
                            // Broadcasts an AddCardSuccessEvent so that subscribers can refresh
                            // after the cancellation, before this screen closes.
                            EventBus.getDefault().post(new AddCardSuccessEvent("", false));
                            RepaymentPlanAllActivity.this.finish();
                        }
                    }
                });
                break;
            case R.id.lshk_tv:
                // The history screen receives the route id, sub id and card from this screen's own
                // intent values.
                Intent intent = new Intent(RepaymentPlanAllActivity.this, HistoryRepaymentPlanActivity.class);
                intent.putExtra("routId", routId);
                intent.putExtra("subId", subId);
                intent.putExtra("cardInfo", cardInfo);
                startActivity(intent);
                break;
            case R.id.tddf_tv_bt:
                // 提前代付
                RequestParams payParams = new RequestParams();
                // Early payment sends the plan's own ids, card code and user id from repayPlan
                // rather than the intent values or stored preferences.
                payParams.put("id", planDetailsBean.repayPlan.id);
                payParams.put("sub_id", planDetailsBean.repayPlan.subId);
                payParams.put("rout_id", planDetailsBean.repayPlan.routId);
                payParams.put("card_code", planDetailsBean.repayPlan.cardCode);
                payParams.put("user_id", planDetailsBean.repayPlan.userId);
                HttpHelper.request("https://api.example/app/repay/PaymentPay", payParams, new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>() {
                }, "https://api.example/app/repay/PaymentPay", payParams.toString()) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                        // Unlike the cancel request, both callbacks here report through ToastUtils
                        // instead of the activity's showToast.
                        ToastUtils.showShort(error.getMessage());
                    }

                    @Override
                    public void onSuccess(int statusCode, ResponseHttps<Object> response) {
                        // On success the server's message is shown; a response marked unsuccessful
                        // shows nothing, and the screen stays open in both cases.
                        if (response.isSuccess()) {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
                break;
        }
    }
}
