/*
 * Shows bank limit tables for the subId passed in the intent, one table per query type, in two
 * lists. initView sets up the title bar and shows the loading indicator. initData then starts two
 * independent requests to the same endpoint, one with type "0" and one with type "1". Each
 * successful response gets a header row prepended and its last row marked. The result is shown
 * through a MultiItemTypeAdapter whose two delegates choose a layout by the row's type. Both
 * callbacks call dismissLoading, so the first response to arrive hides the indicator.
 */
package com.work.laimi.activity;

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
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.BankLimitBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询限额
 */
public class BankLimitActivity extends BaseActivity {
    /**
     * Read in initView and sent with both queries, so initView must run before the loads start.
     */
    String subId;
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Backing lists for the two adapters, one for type "0" and one for type "1". Rows are appended
     * to them, never replaced.
     */
    List<BankLimitBean> zeroTypeLimits = new ArrayList<>();
    List<BankLimitBean> oneTypeLimits = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_banklimi);
        ButterKnife.bind(this);
        // Null if the intent carries no "subId" extra.
        subId = getIntent().getStringExtra("subId");
        tvTitle.setText("查询限额");
        tvLeft.setVisibility(View.VISIBLE);
        // Shown once for both requests, while each callback dismisses it.
        showLoading();


    }

    @Override
    protected void initData() {
        // The two requests run concurrently, and each fills only its own list and RecyclerView, so
        // their order of completion does not matter.
        loadZeroTypeLimits();
        loadOneTypeLimits();
    }

    private void loadZeroTypeLimits() {
        RequestParams params = new RequestParams();
        // The type parameter selects which limit table the server returns; this method asks for
        // type "0".
        params.put("subId", subId);
        params.put("type", "0");
        HttpHelper.request("https://app.service.example/app/bankLimit/query", params, new JsonResponseHandler<List<BankLimitBean>>(new TypeToken<ResponseHttps<List<BankLimitBean>>>() {}, "https://app.service.example/app/bankLimit/query", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                dismissLoading();
            }

            @Override
            public void onResponse(int statusCode, ResponseHttps<List<BankLimitBean>> rs) {
                // Dismissed before the success check, so the indicator also goes away when the
                // server reports an error.
                dismissLoading();
                if (rs.isSuccess()) {
                    // Builds a synthetic header row of column titles with type 2, which the second
                    // delegate below renders with item_banklimi.
                    BankLimitBean bean = new BankLimitBean();
                    bean.setBankstr("银行名称");
                    bean.setSingleLimit("单笔限额");
                    bean.setDayLimit("单日累计限额");
                    bean.setMonthLimit("月限额");
                    bean.setType(2);
                    // Inserting at index 0 puts the header first. If the server returns three
                    // rows, the list becomes four, with the header at 0 and the data at 1 to 3.
                    rs.getData().add(0, bean);
                    // Marks the last data row as type 1 so it gets the item_banklimi2 layout. With
                    // an empty server list, the size is 1 and only the header remains, so the
                    // header keeps type 2.
                    if (rs.getData().size() > 1) {
                        rs.getData().get(rs.getData().size() - 1).setType(1);
                    }

                    // Copies the rows into the field list the adapter holds.
                    zeroTypeLimits.addAll(rs.getData());
                    MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(BankLimitActivity.this, zeroTypeLimits);
                    // Two delegates split the rows by type, and both bind the same four text ids,
                    // so only the layout differs.
                    adapter.addItemViewDelegate(new ItemViewDelegate<BankLimitBean>() {
                        @Override
                        public boolean isForViewType(BankLimitBean item, int position) {
                            // Type 1 rows are the one set on the last data row above, plus any
                            // rows the server itself returns with type 1.
                            return item.getType() == 1;
                        }

                        @Override
                        public void convert(ViewHolder holder, BankLimitBean bean, int position) {
                            holder.setText(R.id.bankstr_tv, bean.getBankstr());
                            holder.setText(R.id.singleLimit_tv, bean.getSingleLimit());
                            holder.setText(R.id.dayLimit_tv, bean.getDayLimit());
                            holder.setText(R.id.monthLimit_tv, bean.getMonthLimit());
                        }

                        @Override
                        public int getItemViewLayoutId() {
                            // Layout for type 1 rows, including the last data row.
                            return R.layout.item_banklimi2;
                        }
                    });
                    // Type 2 covers the prepended header and any server rows already typed 2.
                    adapter.addItemViewDelegate(new ItemViewDelegate<BankLimitBean>() {
                        @Override
                        public boolean isForViewType(BankLimitBean item, int position) {
                            return item.getType() == 2;
                        }

                        @Override
                        public void convert(ViewHolder holder, BankLimitBean bean, int position) {
                            holder.setText(R.id.bankstr_tv, bean.getBankstr());
                            holder.setText(R.id.singleLimit_tv, bean.getSingleLimit());
                            holder.setText(R.id.dayLimit_tv, bean.getDayLimit());
                            holder.setText(R.id.monthLimit_tv, bean.getMonthLimit());
                        }

                        @Override
                        public int getItemViewLayoutId() {
                            return R.layout.item_banklimi;
                        }
                    });

                    // The adapter is created only after data arrives, so the list stays empty when
                    // the request fails or is unsuccessful.
                    recyclerView.setAdapter(adapter);
                    LinearLayoutManager manager = new LinearLayoutManager(BankLimitActivity.this);
                    recyclerView.setLayoutManager(manager);
                }
            }
        });
    }

    private void loadOneTypeLimits() {
        RequestParams params = new RequestParams();
        params.put("subId", subId);
        // Same request and row handling as loadZeroTypeLimits, but for type "1", filling
        // oneTypeLimits and recyclerView2.
        params.put("type", "1");
        HttpHelper.request("https://app.service.example/app/bankLimit/query", params, new JsonResponseHandler<List<BankLimitBean>>(new TypeToken<ResponseHttps<List<BankLimitBean>>>() {}, "https://app.service.example/app/bankLimit/query", params.toString()) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                dismissLoading();
            }

            @Override
            public void onResponse(int statusCode, ResponseHttps<List<BankLimitBean>> rs) {
                // Hides the indicator whether or not the response succeeded, like the type "0"
                // callback.
                dismissLoading();
                if (rs.isSuccess()) {
                    BankLimitBean bean = new BankLimitBean();
                    bean.setBankstr("银行名称");
                    bean.setSingleLimit("单笔限额");
                    bean.setDayLimit("单日累计限额");
                    bean.setMonthLimit("月限额");
                    bean.setType(2);
                    rs.getData().add(0, bean);
                    if (rs.getData().size() > 1) {
                        rs.getData().get(rs.getData().size() - 1).setType(1);
                    }

                    // After the header insert and last-row marking, these rows feed the second
                    // table.
                    oneTypeLimits.addAll(rs.getData());
                    MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(BankLimitActivity.this, oneTypeLimits);
                    adapter.addItemViewDelegate(new ItemViewDelegate<BankLimitBean>() {
                        @Override
                        public boolean isForViewType(BankLimitBean item, int position) {
                            return item.getType() == 1;
                        }

                        @Override
                        public void convert(ViewHolder holder, BankLimitBean bean, int position) {
                            holder.setText(R.id.bankstr_tv, bean.getBankstr());
                            holder.setText(R.id.singleLimit_tv, bean.getSingleLimit());
                            holder.setText(R.id.dayLimit_tv, bean.getDayLimit());
                            holder.setText(R.id.monthLimit_tv, bean.getMonthLimit());
                        }

                        @Override
                        public int getItemViewLayoutId() {
                            return R.layout.item_banklimi2;
                        }
                    });
                    adapter.addItemViewDelegate(new ItemViewDelegate<BankLimitBean>() {
                        @Override
                        public boolean isForViewType(BankLimitBean item, int position) {
                            return item.getType() == 2;
                        }

                        @Override
                        public void convert(ViewHolder holder, BankLimitBean bean, int position) {
                            holder.setText(R.id.bankstr_tv, bean.getBankstr());
                            holder.setText(R.id.singleLimit_tv, bean.getSingleLimit());
                            holder.setText(R.id.dayLimit_tv, bean.getDayLimit());
                            holder.setText(R.id.monthLimit_tv, bean.getMonthLimit());
                        }

                        @Override
                        public int getItemViewLayoutId() {
                            return R.layout.item_banklimi;
                        }
                    });

                    // The second table is attached to recyclerView2, so the two queries never
                    // share a list.
                    recyclerView2.setAdapter(adapter);
                    LinearLayoutManager manager = new LinearLayoutManager(BankLimitActivity.this);
                    recyclerView2.setLayoutManager(manager);
                }
            }
        });
    }

    /**
     * Nothing is released here, and the ButterKnife binding from initView is not unbound in this
     * class.
     */
    @Override
    protected void onCleanup() {

    }

    /**
     * The back control in the title bar closes the screen.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
