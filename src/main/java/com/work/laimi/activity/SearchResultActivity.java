/*
 * Shows a paged list of coupon goods that match a search term and the filters passed in as intent
 * extras, and lets the user search again, re-sort the list and open an item. Every load goes
 * through requestGoods. A pull-to-refresh, or autoRefresh from the search button or a sort tab,
 * resets pageNo to 1 and replaces goodsList, while load-more advances pageNo and appends.
 * goodsList is the same list the adapter draws, so each response changes it and then calls
 * notifyDataSetChanged. Search terms entered here are appended to the history cached under
 * HISTORICAL_RECORDS, and a back-to-top icon appears once the list has scrolled half a screen.
 */
package com.work.laimi.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.R;
import com.work.laimi.adapter.ShopRecyclerAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.Response;
import com.work.laimi.bean.SearchHistoryBean;
import com.work.laimi.bean.TaobaoGuestBean;
import com.work.laimi.cache.AppPrefs;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.utils.PriceUtils;
import com.work.laimi.utils.ResUtils;
import com.work.laimi.widget.AutoClearEditText;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returned by ButterKnife.bind in initUI and released in onDestroy, which also nulls the bound
     * view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in initData over goodsList, so it shows the same list that requestGoods fills.
     */
    private ShopRecyclerAdapter adapter;
    /**
     * Kept as a field because getScrollOffset reads the first visible position from it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Holds the persisted search history; it is set in initUI, read in initListener and written by
     * the search button.
     */
    private AppPrefs dataCache;
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tv_left;
    /**
     * The search box; its trimmed text becomes searchContent when the right-hand button is tapped.
     */
    @BindView(R.id.tv_title)
    AutoClearEditText tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_zero)
    TextView tv_zero;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    /**
     * Back-to-top icon, visible only while the scroll offset is at least half the screen height.
     */
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    /**
     * 需要请求的页
     */
    private int pageNo = 1;
    /**
     * 0-加载更多
     * 1-刷新
     */
    private int refreshType = 0;
    int type;
    /**
     * Filters read once from intent extras. A missing key leaves its field null, which
     * requestGoods sends as an empty price or passes to PriceUtils.toNumber for the rates.
     */
    String searchContent, startMoney, endMoney, startTkRate, endTkRate;
    /**
     * Stays -1 when the extra is absent, so no is_tmall parameter is sent; 0 sends "true" and 1
     * sends "false".
     */
    int tmallFlag = -1;
    /**
     * Sort key sent to the server. An empty value sends no sort and also skips the local price
     * sort after each response.
     */
    private String sortOrder = "";

    /**
     * Collects every loaded page; it is cleared only when a page-1 response arrives.
     */
    List<TaobaoGuestBean.TaobaoGuesChildtBean> goodsList = new ArrayList<>();

    /**
     * Filled from the cache in initListener, so new terms are added to the stored history rather
     * than replacing it.
     */
    List<SearchHistoryBean> historyList = new ArrayList<>();

    /**
     * The layout must be set before ButterKnife.bind, because the binding looks the views up in
     * the window's decor view and fails on any missing id.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_search_result);
        unbinder = ButterKnife.bind(this);
        dataCache = AppPrefs.get(getActivity());
    }

    @Override
    protected void initData() {
        tv_left.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.col_333));
        // Each extra is read only if present, so the defaults above survive for any key the caller
        // left out.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("content")) {
                searchContent = bundle.getString("content");
            }
            if (bundle.containsKey("stMoney")) {
                startMoney = bundle.getString("stMoney");
            }
            if (bundle.containsKey("enMoney")) {
                endMoney = bundle.getString("enMoney");
            }
            if (bundle.containsKey("shareOne")) {
                startTkRate = bundle.getString("shareOne");
            }
            if (bundle.containsKey("shareTwo")) {
                endTkRate = bundle.getString("shareTwo");
            }
            if (bundle.containsKey("tmall")) {
                tmallFlag = bundle.getInt("tmall");
            }
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
        }
        tvTitle.setText(searchContent);
        tvTitle.setBackground(getResources().getDrawable(R.drawable.bg_round_gray));
        //创建布局管理
        layoutManager = new LinearLayoutManager(this);
        //设置布局方向
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        adapter = new ShopRecyclerAdapter(this, R.layout.today_highlights_child_item, goodsList);
        recyclerView.setAdapter(adapter);
        // Recomputes the offset on every scroll event. For example, on a 1920-pixel screen the
        // icon and the tv_top view appear once the offset reaches 960.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int screenHeight = ResUtils.getScreenHeight(SearchResultActivity.this);
                if (getScrollOffset() >= screenHeight / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
                // tv_top is looked up by id each time and always mirrors the icon's visibility.
                findViewById(R.id.tv_top).setVisibility(rightIcon.getVisibility());
                Log.d("TAG", "" + getScrollOffset());
            }
        });

        tv_zero.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);

        // Starts the first load: the refresh animation calls onRefresh through the listener set in
        // initListener, and onRefresh requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshType = 0;
                // Compares the whole list, not the last page, against the page size of 10. Only a
                // first load of fewer than 10 items stops paging here; later short pages still
                // trigger another request.
                if (goodsList.size() >= 10) {
                    pageNo++;
                    requestGoods();
                } else {
                    showToast("没有更多数据了");
                    // Closes the load-more footer after a 2000 ms delay without requesting
                    // anything.
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshType = 1;
                // A refresh always restarts from page 1, which makes onResponse clear the list
                // before adding.
                pageNo = 1;
                requestGoods();
            }
        });

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cached object is cast unchecked to a list; null or an empty list leaves historyList
        // empty.
        List<SearchHistoryBean> list = (List<SearchHistoryBean>) dataCache.getAsObject("HISTORICAL_RECORDS");
        if (list != null && list.size() > 0) {
            historyList.addAll(list);
        }
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes goodsList directly because the adapter was built on that same
                // list.
                TaobaoGuestBean.TaobaoGuesChildtBean taobaoGuesChildtBean = goodsList.get(position);
                if (taobaoGuesChildtBean != null) {
                    Bundle bundle = new Bundle();
                    // Only the item's num_iid is passed on to the detail screen.
                    bundle.putString("num_iid", taobaoGuesChildtBean.getNum_iid());
                    openActivity(PromotionDetailsActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a toast and neither records history nor reloads.
                if (!TextUtils.isEmpty(PriceUtils.getText(tvTitle))) {
                    InputMethodManager imm = (InputMethodManager) tvTitle.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    SearchHistoryBean bean = new SearchHistoryBean();
                    bean.setContent(PriceUtils.getText(tvTitle));
                    // contains relies on SearchHistoryBean.equals, so a term counts as already
                    // stored only if that method matches it. The whole list is written back to the
                    // cache only when something was added.
                    if (!historyList.contains(bean)) {
                        historyList.add(bean);
                        dataCache.put("HISTORICAL_RECORDS", (Serializable) historyList);
                    }
                    // The trimmed text becomes the query before autoRefresh, so the refresh it
                    // triggers searches the new term from page 1.
                    searchContent = tvTitle.getText().toString().trim();
                    refreshLayout.autoRefresh();
                } else {
                    showToast("你未输入搜索内容");
                }
            }
        });
    }

    @OnClick({R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                // The scroll is posted to the view's message queue rather than run inside the
                // click handler.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab sets sortOrder and triggers a refresh from page 1. It then shows itself in the
        // main colour and returns the other three tabs to grey.
        switch (view.getId()) {
            case R.id.tv_zero:
                // The price tab flips between directions. Because sortToggle starts true, the
                // first tap gives ascending price_asc with the up arrow and the second gives
                // descending price_des.
                if (sortToggle) {
                    sortToggle = false;
                    tv_zero.setText("价格↑");
                    sortOrder = "price_asc";//price_asc 从低价到高 price_des 从高到低
                } else {
                    sortToggle = true;
                    tv_zero.setText("价格↓");
                    sortOrder = "price_des";
                }
                refreshLayout.autoRefresh();
                tv_zero.setTextColor(getResources().getColor(R.color.app_main_color));
                tv_one.setTextColor(getResources().getColor(R.color.col_333));
                tv_two.setTextColor(getResources().getColor(R.color.col_333));
                tv_three.setTextColor(getResources().getColor(R.color.col_333));
                break;
            case R.id.tv_one:
                sortOrder = "total_sales_des";
                refreshLayout.autoRefresh();
                tv_zero.setTextColor(getResources().getColor(R.color.col_333));
                tv_one.setTextColor(getResources().getColor(R.color.app_main_color));
                tv_two.setTextColor(getResources().getColor(R.color.col_333));
                tv_three.setTextColor(getResources().getColor(R.color.col_333));
                break;
            case R.id.tv_two:
                sortOrder = "tk_rate_des";
                refreshLayout.autoRefresh();
                tv_zero.setTextColor(getResources().getColor(R.color.col_333));
                tv_one.setTextColor(getResources().getColor(R.color.col_333));
                tv_two.setTextColor(getResources().getColor(R.color.app_main_color));
                tv_three.setTextColor(getResources().getColor(R.color.col_333));
                break;
            case R.id.tv_three:
                // Clearing sortOrder means requestGoods sends no sort parameter and onResponse
                // does no local sort.
                sortOrder = "";
                refreshLayout.autoRefresh();
                tv_zero.setTextColor(getResources().getColor(R.color.col_333));
                tv_one.setTextColor(getResources().getColor(R.color.col_333));
                tv_two.setTextColor(getResources().getColor(R.color.col_333));
                tv_three.setTextColor(getResources().getColor(R.color.app_main_color));
                break;
        }
    }

    /**
     * true means the next price-tab tap selects ascending order.
     */
    boolean sortToggle = true;

    /**
     * 请求商品数据
     */
    private void requestGoods() {
        // Builds every filter into the query on each call, so a request always reflects the
        // current searchContent, sortOrder and pageNo; has_coupon and platform are fixed values.
        RequestParams params = new RequestParams();
        String url = "http://shop-api.example/app.php?c=Tbk&a=getTbkList_new";
        params.put("search",searchContent );
        params.put("has_coupon",  "true");
        if (tmallFlag == 0) {
            params.put("is_tmall",  "true");
        } else if (tmallFlag == 1) {
            params.put("is_tmall",  "false");
        }

        // A missing price bound is still sent, as an empty string, rather than left out.
        if (TextUtils.isEmpty(startMoney)) {
            params.put("start_price", "");
        } else {
            params.put("start_price", startMoney);
        }
        if (TextUtils.isEmpty(endMoney)) {
            params.put( "end_price", "");
        } else {
            params.put( "end_price", endMoney);
        }
        // Rates are sent multiplied by 100; for example, an input that PriceUtils.toNumber reads
        // as 5 goes out as 500.
        params.put("start_tk_rate", (PriceUtils.toNumber(startTkRate) * 100));
        params.put("end_tk_rate",(PriceUtils.toNumber(endTkRate) * 100));
        params.put("platform",  "2");
        params.put("page_no", pageNo);//	第几页
        // page_size must stay 10 to match the threshold in onLoadMore.
        params.put("page_size", 10);//每页多少个
        //是否按价格排序 升降
        if (!TextUtils.isEmpty(sortOrder)) {
            params.put("sort", sortOrder);
        }
        // The TypeToken carries the full generic type, so the handler can parse the body as
        // Response<TaobaoGuestBean>.
        HttpHelper.request(url, params, new JsonResponseHandler2<TaobaoGuestBean>
                (new TypeToken<Response<TaobaoGuestBean>>() {
                }) {


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                // A failed load-more steps pageNo back, so the next load-more asks for the same
                // page again; a failed refresh leaves it at 1.
                if (pageNo == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    pageNo--;
                    refreshLayout.finishLoadMore();
                }
            }


            @Override
            public void onResponse(int statusCode, Response<TaobaoGuestBean> response) {
                // On an unsuccessful response only the message is shown. The list stays as it was,
                // but the adapter is still notified and the header or footer is closed.
                if (response.isSuccess()) {
                    List<TaobaoGuestBean.TaobaoGuesChildtBean> childtBeans = response.getData().getList();
                    //只有刷新的时候需要清除
                    if (pageNo == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(childtBeans);
                    // Price orders are also applied locally to the whole accumulated list, so
                    // after a load-more, items from earlier pages can move. Other sort keys rely
                    // on the server's order.
                    if (!TextUtils.isEmpty(sortOrder)) {
                        if (sortOrder.equals("price_des")) {
                            sortGoods(goodsList, true);
                        } else if (sortOrder.equals("price_asc")) {
                            sortGoods(goodsList, false);
                        }
                    }
                } else {
                    showToast(response.getMsg());
                }
                adapter.notifyDataSetChanged();
                // The null check covers a response that arrives after unbind has nulled the bound
                // fields.
                if (refreshLayout != null) {
                    // pageNo tells which indicator is open: 1 means the refresh header, and any
                    // higher value means the load-more footer.
                    if (pageNo == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });


    }


    /**
     * 排序方法
     *
     * @param descending true降序   false升序
     */
    private void sortGoods(List<TaobaoGuestBean.TaobaoGuesChildtBean> result, boolean descending) {
        //升降排序部分 在前端修改
        int len = result.size();
        // Bubble sort on the price after coupon, zk_final_price minus coupon_amount: len-1 passes,
        // each swapping neighbouring items that are out of order, and no pass runs for 0 or 1
        // items. With prices 25, 20, 30, a descending sort makes 25, 30, 20 after the first pass
        // and 30, 25, 20 after the second.
        if (descending) {
            //降序
            for (int i = 0; i < len - 1; i++) {
                for (int j = 0; j < len - 1; j++) {
                    double price = PriceUtils.toDouble(result.get(j).getZk_final_price()) - PriceUtils.toDouble(result.get(j).getCoupon_amount());
                    double nextPrice = PriceUtils.toDouble(result.get(j + 1).getZk_final_price()) - PriceUtils.toDouble(result.get(j + 1).getCoupon_amount());
                    // The strict comparison leaves items with equal prices in their existing
                    // order.
                    if (price < nextPrice) {
                        TaobaoGuestBean.TaobaoGuesChildtBean temp = result.get(j);
                        result.set(j, result.get(j + 1));
                        result.set(j + 1, temp);
                    }
                }
            }
            return;
        }
        //升序
        for (int i = 0; i < len - 1; i++) {
            for (int j = 0; j < len - 1; j++) {
                double price = PriceUtils.toDouble(result.get(j).getZk_final_price()) - PriceUtils.toDouble(result.get(j).getCoupon_amount());
                double nextPrice = PriceUtils.toDouble(result.get(j + 1).getZk_final_price()) - PriceUtils.toDouble(result.get(j + 1).getCoupon_amount());
                if (price > nextPrice) {
                    TaobaoGuestBean.TaobaoGuesChildtBean temp = result.get(j);
                    result.set(j, result.get(j + 1));
                    result.set(j + 1, temp);
                }
            }
        }

    }

    /**
     * 滑动距离
     */
    public int getScrollOffset() {
        // Estimates pixels scrolled by treating every row above as the same height as the first
        // visible one. With the first visible item at position 3, 300 pixels tall and its top at
        // -120, the result is 3 * 300 + 120 = 1020.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager
                .findViewByPosition(firstPosition);
        // 列表为空时没有可见的子项
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (firstPosition) * itemHeight
                - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound views, so nothing may touch them after this, and a second call
        // would throw.
        unbinder.unbind();
    }
}
