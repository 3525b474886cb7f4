/*
 * Shows the repayment plans a user has run on one card and lets them open any plan in detail.
 * initView reads the card and route id from the launching Intent, fills the bank header and shows
 * a spinner. loadData then posts the stored user id, the card code and the route id to the plan
 * query endpoint. On success the returned list backs a HistoryPlanAdapter in a vertical list, and
 * tapping a row opens HistoryRepaymentPlanDetailsActivity with the card and the tapped plan.
 * loadData reads cardInfo and routId, which only initView sets, so it must run after initView.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.work.laimi.adapter.HistoryPlanAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.RepayPlan;
import com.work.laimi.bean.RepaymentCartListBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.BankViewUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class HistoryRepaymentPlanActivity extends BaseActivity {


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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Card taken from the "cardInfo" extra; it drives the header, supplies the cardCode for the
     * query and is passed on to the detail screen.
     */
    private RepaymentCartListBean cardInfo;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_repayment_plan);
        ButterKnife.bind(this);
        routId = getIntent().getStringExtra("routId");
        subId = getIntent().getStringExtra("subId");
        // The caller must put a "cardInfo" extra, because the lines below dereference it with no
        // check.
        cardInfo = getIntent().getParcelableExtra("cardInfo");
        tvTitle.setText("历史还款计划");
        tvLeft.setVisibility(View.VISIBLE);
        BankViewUtils.setBankIcon(ivImage, cardInfo.bankCode);
        BankViewUtils.setBankName(tvBankName, cardInfo.bankName, cardInfo.cardCode);
        BankViewUtils.setCardCode(cardCodeTv, cardInfo.cardCode);
        // Both onFailure and onSuccess in loadData dismiss this spinner, so it closes whichever
        // way the request ends.
        showLoading();
    }

    /**
     * Set from Intent extras in initView; loadData sends routId to the server as "routId".
     */
    private String routId, subId;

    @Override
    protected void loadData() {
        RequestParams params = new RequestParams();
        // If no user id has been stored, an empty string is sent.
        params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
        params.put("cardCode", cardInfo.cardCode);
        params.put("routId", routId);
        // The TypeToken tells the handler to parse the body as ResponseHttps<List<RepayPlan>>,
        // which is why onSuccess receives a typed list.
        HttpHelper.request("https://app.example/app/repay/queryPlanByUser", params, new JsonResponseHandler<List<RepayPlan>>(new TypeToken<ResponseHttps<List<RepayPlan>>>() {
        }, "https://app.example/app/repay/queryPlanByUser", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showMessage(throwable.getMessage());
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, ResponseHttps<List<RepayPlan>> response) {
                hideLoading();

                // When the server reports failure, no adapter is attached and no message is shown,
                // so the list stays blank.
                if (response.isSuccess()) {
                    HistoryPlanAdapter repaymentListAdapter = new HistoryPlanAdapter(HistoryRepaymentPlanActivity.this, R.layout.item_history_repayment_plan, response.getData());
                    recyclerView.setAdapter(repaymentListAdapter);
                    LinearLayoutManager layoutmanager = new LinearLayoutManager(HistoryRepaymentPlanActivity.this);
                    recyclerView.setLayoutManager(layoutmanager);
                    repaymentListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(HistoryRepaymentPlanActivity.this, HistoryRepaymentPlanDetailsActivity.class);
                            intent.putExtra("cardInfo", cardInfo);
                            // Position indexes into the same list the adapter was built from, so
                            // tapping row 2 sends the third RepayPlan.
                            intent.putExtra("repayPlanDetails", response.getData().get(position));
                            startActivity(intent);

                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false declines long clicks, so they fall through to
                            // default handling.
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * The header's left arrow closes this screen.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
