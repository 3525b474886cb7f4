/*
 * Shows the repayment plan for one card. initView reads the route id, sub id, card and channel
 * data from the launching intent, fills the bank header and shows a loading indicator. initData
 * then asks the server for the card's active plan, and either fills the list or shows the empty
 * image. One list adapter holds two kinds of row, chosen by each item's type. Clicks open the
 * add-plan or history screens and pass on the same intent values, while the static activity field
 * lets RepaymentPlanAllActivity close this screen after a plan is cancelled.
 */
package com.work.laimi.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.CardChoosePassageListBean;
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

import cz.msebera.android.httpclient.Header;

/**
 * 还款计划
 */
public class RepaymentPlanActivity extends BaseActivity {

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
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.cardCode_tv)
    TextView cardCodeTv;
    @BindView(R.id.lshk_tv)
    TextView lshkTv;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the intent in initView and dereferenced straight away, so the launching intent
     * must carry a "cardInfo" parcelable for the bank header to be filled.
     */
    private RepaymentCartListBean cardInfo;
    /**
     * Only passed on to AddRePaymentPlanActivity; this screen never reads its contents.
     */
    private CardChoosePassageListBean itemData;
    private String routId;
    private String subId;

    /**
     * Holds the most recently created instance so that RepaymentPlanAllActivity can finish this
     * screen after it successfully cancels a plan.
     */
    public static Activity activity;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_repayment_plan);
        ButterKnife.bind(this);
        tvTitle.setText("还款计划");
        tvLeft.setVisibility(View.VISIBLE);
        activity = this;
        routId = getIntent().getStringExtra("routId");
        subId = getIntent().getStringExtra("subId");
        cardInfo = getIntent().getParcelableExtra("cardInfo");
        itemData = getIntent().getParcelableExtra("itemData");
        BankViewUtils.setBankIcon(ivImage, cardInfo.bankCode);
        BankViewUtils.setBankName(tvBankName, cardInfo.bankName, cardInfo.cardCode);
        BankViewUtils.setCardCode(cardCodeTv, cardInfo.cardCode);
        // The indicator stays up until one of the two callbacks of the request in initData calls
        // dismissLoading.
        showLoading();
    }

    @Override
    protected void initData() {
        RequestParams params = new RequestParams();
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        // The card code and route id, together with the stored user id, pick which plan the server
        // returns.
        params.put("cardCode", cardInfo.cardCode);
        params.put("routId", routId);
        HttpHelper.request("https://api.example/app/repay/searchActivePlan", params, new JsonResponseHandler<RepaymentPlanAllBean>(new TypeToken<ResponseHttps<RepaymentPlanAllBean>>() {
        }, "https://api.example/app/repay/queryPlanByUser", params.toString()) {
            // Shows the error's message and clears the loading indicator; the list and empty image
            // are left as they were.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                RepaymentPlanActivity.this.showToast(error.getMessage());
                RepaymentPlanActivity.this.dismissLoading();
            }

            @Override
            public void onSuccess(int statusCode, ResponseHttps<RepaymentPlanAllBean> response) {
                // Dismissed before the result is checked, so the indicator goes away even when the
                // server reports failure; in that case neither the list nor the empty image is
                // updated.
                RepaymentPlanActivity.this.dismissLoading();
                if (response.isSuccess()) {
                    // A non-empty detail list shows the RecyclerView and hides the empty image;
                    // the else branch does the reverse.
                    if (response.getData().paymentDetails.size() != 0) {
                        imgIv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<ItemPreRepaymentPlanBean>(RepaymentPlanActivity.this, response.getData().paymentDetails);
                        // Rows whose type is anything other than 1, for example 0 or 2, use the
                        // plain detail layout; the two delegates' tests are complements, so
                        // exactly one matches each item.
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
                                // An empty remark hides the failure-reason row and a non-empty one
                                // shows it with the remark text; visibility is set in both
                                // branches because view holders are reused, so a row shown for an
                                // earlier item would otherwise stay visible.
                                if (item.remark.equals("")) {
                                    holder.setVisible(R.id.sbyy_ll, false);
                                } else {
                                    holder.setVisible(R.id.sbyy_ll, true);
                                    holder.setText(R.id.sbyy_tv, item.remark);//失败原因
                                }
                            }
                        });
                        // Rows with type 1 use the title layout, whose amount carries a repayment
                        // prefix, e.g. amount 500 shows as 还款：500元.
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
                        // A new adapter and layout manager are set on every successful response,
                        // so any earlier list is replaced.
                        recyclerView.setAdapter(adapter);
                        LinearLayoutManager manager = new LinearLayoutManager(RepaymentPlanActivity.this);
                        recyclerView.setLayoutManager(manager);
                    } else {
                        imgIv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler serves the back arrow, the add-plan button and the history link, and tells them
     * apart by view id.
     */
    @OnClick({R.id.tv_left, R.id.btn_sign, R.id.lshk_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_sign:
                // The add-plan screen receives all four intent values, itemData included.
                Intent intent = new Intent(RepaymentPlanActivity.this, AddRePaymentPlanActivity.class);
                intent.putExtra("routId", routId);
                intent.putExtra("subId", subId);
                intent.putExtra("cardInfo", cardInfo);
                intent.putExtra("itemData", itemData);
                startActivity(intent);
                break;
            case R.id.lshk_tv:
                // The history screen gets the same values except itemData.
                Intent historyIntent = new Intent(RepaymentPlanActivity.this, HistoryRepaymentPlanActivity.class);
                historyIntent.putExtra("routId", routId);
                historyIntent.putExtra("subId", subId);
                historyIntent.putExtra("cardInfo", cardInfo);
                startActivity(historyIntent);
                break;
        }
    }
}
