/*
 * Shows a repayment plan preview passed in by the caller and lets the user confirm it. initContent
 * reads the plan, card and id extras and fills the summary views. It also fills a list whose rows
 * pick one of two layouts by item type, and it prepares a confirm dialog. Tapping btn_sign2 opens
 * that dialog, and confirming calls activatePlan, which posts the plan id to the server. On a
 * successful response it closes the earlier plan screens and this one, posts an
 * AddCardSuccessEvent and opens RepaymentPlanAllActivity with the same extras.
 */
package com.work.laimi.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;
import me.drakeet.materialdialog.MaterialDialog;

/**
 * 描述：还款计划预览页面，确认后激活计划
 */

public class PreRePaymentPlanActivity extends BaseActivity {
    /**
     * Set to the latest instance in initContent so it can be reached statically, like the static
     * activity references that activatePlan finishes.
     */
    public static Activity currentActivity;
    /**
     * The views below stay null until ButterKnife.bind runs in initContent.
     */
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
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.cardCode_tv)
    TextView cardCodeTv;
    @BindView(R.id.returnTimes_tv)
    TextView returnTimesTv;
    @BindView(R.id.tv_shouxu)
    TextView tvShouxu;
    @BindView(R.id.tv_shouxu_money)
    TextView tvShouxuMoney;
    @BindView(R.id.tv_yuliu_money)
    TextView tvYuliuMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.billTime_tv)
    TextView billTimeTv;
    @BindView(R.id.repTime_tv)
    TextView repTimeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.btn_sign2)
    Button btnSign2;

    /**
     * Plan from the planInfo extra; its repayPlan supplies the summary texts and the id, and its
     * paymentDetails feeds the list.
     */
    private RepaymentPlanAllBean planInfo;
    private RepaymentCartListBean cardInfo;
    /**
     * Confirmation dialog built in initContent and shown only from btn_sign2.
     */
    private MaterialDialog dialog;
    /**
     * routId and subId are not read here; they are forwarded unchanged to
     * RepaymentPlanAllActivity.
     */
    private String routId;
    private String subId;
    private RepaymentPlanAllBean cachedPlan;

    @Override
    protected void initContent() {
        // The layout must be inflated before ButterKnife.bind, which looks up the annotated views
        // by id.
        setContentView(R.layout.activity_pre_payment_plan);
        ButterKnife.bind(this);
        tvTitle.setText("");
        tvLeft.setVisibility(View.VISIBLE);
        currentActivity = this;
        routId=getIntent().getStringExtra("routId");
        subId=getIntent().getStringExtra("subId");
        // planInfo and cardInfo are dereferenced right away, so both extras and planInfo.repayPlan
        // must be present or setup fails with a NullPointerException.
        planInfo=getIntent().getParcelableExtra("planInfo");
        cardInfo=getIntent().getParcelableExtra("cardInfo");
        tvMoney.setText(planInfo.repayPlan.amount);
        BankViewUtils.showCardCode(cardCodeTv, cardInfo.cardCode);
        // Concatenating with an empty string turns the value into text whatever its type; a null
        // reference would show as "null".
        returnTimesTv.setText(""+ planInfo.repayPlan.returnTimes +"");
        tvShouxuMoney.setText(""+ planInfo.repayPlan.handlingFee +"");
        tvYuliuMoney.setText(""+ planInfo.repayPlan.reseAmt +"");
        billTimeTv.setText(planInfo.repayPlan.billTime);
        repTimeTv.setText(planInfo.repayPlan.repTime);
        dialog=new MaterialDialog(this);
        // Each row is drawn by the delegate whose isForViewType accepts it; the two conditions are
        // complementary, so exactly one delegate matches every item.
        MultiItemTypeAdapter adapter =new MultiItemTypeAdapter<ItemPreRepaymentPlanBean>(this, planInfo.paymentDetails);
        adapter.addItemViewDelegate(new ItemViewDelegate<ItemPreRepaymentPlanBean>() {
            @Override
            public boolean isForViewType(ItemPreRepaymentPlanBean item, int position) {
                // Any type other than 1 uses the ordinary row layout.
                return item.type != 1;
            }

            @Override
            public void convert(ViewHolder holder, ItemPreRepaymentPlanBean o, int position) {
                holder.setText(R.id.amount_tv, ""+o.amount);
                holder.setText(R.id.tv_time, ""+o.activeTime);
                holder.setText(R.id.tv_status, ""+o.statusStr);
                // The sbyy_ll section is hidden in every preview row, in both layouts.
                holder.setVisible(R.id.sbyy_ll, false);
            }


            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_pre_repayment_plan;
            }
        });
        adapter.addItemViewDelegate(new ItemViewDelegate<ItemPreRepaymentPlanBean>() {
            @Override
            public boolean isForViewType(ItemPreRepaymentPlanBean item, int position) {
                // Type 1 rows use the title layout, which has its own text view ids.
                return item.type == 1;
            }

            @Override
            public void convert(ViewHolder holder, ItemPreRepaymentPlanBean o, int position) {
                holder.setText(R.id.amount_tv, ""+o.amount);
                holder.setText(R.id.activeTime_tv, ""+o.activeTime);
                holder.setText(R.id.statusStr_tv, ""+o.statusStr);
                holder.setVisible(R.id.sbyy_ll, false);
            }


            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_pre_repayment_plan_title;
            }
        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // The message shows planInfo.respMsg; confirming starts activation and dismisses the
        // dialog at once, without waiting for the request to finish.
        dialog.setTitle("确认还款计划").setMessage(""+planInfo.respMsg)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activatePlan();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    @OnClick({R.id.tv_left, R.id.btn_sign,R.id.btn_sign2})
    public void onViewClicked(View v) {
        // Returns early when canClick() is false, before any button action runs.
        if (!canClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;
            // btn_sign only closes the page, like tv_left; the plan is activated only through the
            // dialog that btn_sign2 opens.
            case R.id.btn_sign:
                finish();
                break;
            case R.id.btn_sign2:
                dialog.show();
                break;
        }
    }


    /**
     * Sends planId, taken from planInfo.repayPlan.id, to the activation endpoint; the outcome
     * arrives in the handler callbacks below.
     */
    public void activatePlan() {
        RequestParams params=new RequestParams();
        params.put("planId", planInfo.repayPlan.id+"");
        HttpHelper.sendRequest("https://app.repayservice.example/app/repay/activePlan", params, new JsonResponseHandler<Object>(
                new TypeToken<ResponseHttps<Object>>() {
                }, "https://app.repayservice.example/app/repay/activePlan", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Transport failures are shown to the user as the exception message.
                showMessage(throwable.getMessage());
            }

            @Override
            public void onResponse(int statusCode, ResponseHttps<Object> responseHttps) {
                // A response that is not a success is ignored, leaving this page open.
                if (responseHttps.isSuccess()) {
                    // Uses the static references held by AddRePaymentPlanActivity and
                    // RepaymentPlanActivity to close those screens; both must be set when
                    // activation succeeds.
                    AddRePaymentPlanActivity.currentActivity.finish();
                    RepaymentPlanActivity.activity.finish();
                    PreRePaymentPlanActivity.this.finish();
                    EventBus.getDefault().post(new AddCardSuccessEvent("",false));
                    // finish() only schedules closing, so this page can still start the next
                    // screen; the plan is passed under the key repaymentPlanDetailsBean.
                    Intent intent=new Intent(PreRePaymentPlanActivity.this, RepaymentPlanAllActivity.class);
                    intent.putExtra("routId",routId);
                    intent.putExtra("subId",subId);
                    intent.putExtra("cardInfo",cardInfo);
                    intent.putExtra("repaymentPlanDetailsBean",planInfo);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * No work is done when the page starts or stops.
     */
    @Override
    protected void onPageStart() {

    }

    @Override
    protected void onPageStop() {

    }
}
