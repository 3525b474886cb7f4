/*
 * Shows a two-column grid of goods from a union goods query, six per page, with refresh and
 * load-more driven by a SmartRefreshLayout. loadData starts an automatic refresh, whose listener
 * resets pageIndex and hasMore and calls loadGoods; load-more advances pageIndex first. loadGoods
 * runs the query on a new thread and posts the result to the handler's thread, where page 1
 * replaces goodsList and later pages append to it, before the adapter is notified. Sort tabs set
 * sortName and sortOrder and refresh again, and a back-to-top icon appears once the estimated
 * scroll offset reaches half the screen height.
 */
package com.work.laimi.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.R;
import com.work.laimi.activity.JdDetailsActivity;
import com.work.laimi.adapter.JDAdapterList;
import com.work.laimi.base.BaseLazyFragment;
import com.work.laimi.utils.DrawableCenterTextView;
import com.work.laimi.utils.ResUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import jd.union.open.goods.query.request.GoodsReq;
import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.GoodsResp;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

public class JdFragment extends BaseLazyFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, where unbinding nulls
     * every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    private JDAdapterList adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    /**
     * The adapter is built on this same list, so changes here appear after notifyDataSetChanged;
     * it is changed only inside runnables posted to the handler.
     */
    List<GoodsResp> goodsList = new ArrayList<>();
    /**
     * 1-based; page 1 means the next result replaces the list. Load-more raises it before the
     * request and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Cleared when a response has null data or an empty array; load-more then shows a toast
     * instead of sending a request.
     */
    private boolean hasMore = true;
    Gson gson = new Gson();
    /**
     * categoryId must parse as a long, because loadGoods passes it to Long.valueOf; categoryLevel
     * chooses whether it becomes the cid2 or the cid1 filter.
     */
    private String categoryId = "0",categoryLevel = "0";
    private GridLayoutManager layoutManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdd, container,false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initListeners();
        return view;
    }

    /**
     * A Handler built with no Looper argument uses the Looper of the thread that creates the
     * fragment; any message it gets just refreshes the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            adapter.notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    /**
     * Empty until a sort tab is clicked; each query sends it together with sortOrder.
     */
    private String sortName = "";
    private String sortOrder = "desc";
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    /**
     * The order jiageSt, xiaoliangSt, yongjinSt matches the indices 0, 1 and 2 that onViewClicked
     * passes to highlightSortTab.
     */
    private TextView[] sortTabs;
    private void initViews() {
        Bundle b = getArguments();
        if (b != null) {
            // Missing keys keep the defaults, so with no arguments the query filters cid1 by
            // category 0.
            categoryId = b.getString("pid", categoryId);
            categoryLevel=b.getString("", categoryLevel);
        }
        yongjinSt.setText("佣金");
        // Only three sort tabs are used here, so the fourth is hidden.
        tuiguangSt.setVisibility(View.GONE);
        sortTabs = new TextView[]{jiageSt, xiaoliangSt, yongjinSt};
        // The adapter must exist before initListeners runs, because that method sets its click
        // listener; onCreateView calls the two in that order.
        adapter = new JDAdapterList(getActivity(), R.layout.item_jd, goodsList);
        layoutManager = new GridLayoutManager(getActivity(),2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, on a screen 1920 pixels high the icon shows once the offset is 960
                // or more and hides again below that.
                int height = ResUtils.getScreenHeight(getActivity());
                if (getScrollOffset() >= height / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }
        });

    }


    private void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number advances only when a request is actually sent.
                if (hasMore) {
                    pageIndex++;
                    loadGoods();
                } else {
                    showToast("没有更多数据了");
                    // The load-more indicator closes after a delay of 1000 milliseconds.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting both fields makes the next result replace the list and re-enables
                // load-more after the end was reached.
                pageIndex = 1;
                hasMore = true;
                loadGoods();
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes goodsList directly, because the adapter shows that same
                // list.
                GoodsResp goods = goodsList.get(position);
                if (goods != null) {
                    Intent goodIntent = new Intent(context, JdDetailsActivity.class);
                    Bundle mbundle = new Bundle();
                    // The goods object goes into a Bundle under "goods", and that Bundle is stored
                    // as the intent extra, also named "goods".
                    mbundle.putSerializable("goods", goods);
                    goodIntent.putExtra("goods", mbundle);
                    startActivity(goodIntent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    // Approximate scroll distance from the top, assuming all rows have the first visible row's height.
    public long getScrollOffset() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(position);
        // No view is found when nothing is laid out, for example with an empty list, where the
        // first visible position is -1.
        if (firstView == null) {
            return 0;
        }
        int itemHeight = firstView.getHeight();
        // For a row partly scrolled off, top is zero or negative, so subtracting it adds the
        // hidden part; position 4, height 300 and top -50 give 4*300 + 50 = 1250.
        return (position) * itemHeight - firstView.getTop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the posted callbacks in loadGoods
        // check refreshLayout before using it.
        unbinder.unbind();
    }

    @Override
    protected void loadData() {
        // The refresh fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    private void loadGoods() {
        // A new client and request are built on every load, with the current page, sort and
        // category fields.
        JdClient client = new DefaultJdClient("https://router.jd.com/api", "", "", "");
        UnionOpenGoodsQueryRequest request = new UnionOpenGoodsQueryRequest();
        GoodsReq obj = new GoodsReq();
        // Each page holds 6 items; the request also sets the coupon flag to 1, the hot flag to 0
        // and a minimum price of 30.00.
        obj.setPageSize(6);
        obj.setPageIndex(pageIndex);
        obj.setIsCoupon(1);
        obj.setIsHot(0);
        obj.setOwner("");
        obj.setSortName(sortName);
        obj.setSort(sortOrder);
        obj.setPricefrom(30.00);
        // Levels "4", "5" and "6" filter by cid2; any other level, the default "0" included,
        // filters by cid1. A categoryId that is not a number throws NumberFormatException here.
        if (categoryLevel.equals("4")||categoryLevel.equals("5")||categoryLevel.equals("6")) {
            obj.setCid2(Long.valueOf(categoryId));
        }else if(!categoryLevel.equals("0")){
            obj.setCid1(Long.valueOf(categoryId));
        }else{
            obj.setCid1(Long.valueOf(categoryId));
        }
        request.setGoodsReqDTO(obj);
        // Only the execute call runs on this thread; every change to the list, the adapter or the
        // refresh layout is posted back to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final UnionOpenGoodsQueryResponse response = client.execute(request);
                    // the list and the adapter change on the main thread only
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // pageIndex is read when the posted runnable runs, not when the
                            // request was sent.
                            if (pageIndex == 1) {
                                goodsList.clear();
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                            // Null data ends paging but still notifies the adapter, so a first
                            // page cleared above is drawn as empty.
                            if (response.getData() == null) {
                                hasMore = false;
                                handler.sendEmptyMessage(0);
                                return;
                            }
                            // An empty array also ends paging; the loop below then adds nothing.
                            if (response.getData().length <= 0) {
                                hasMore = false;
                            }
                            for (int i = 0; i < response.getData().length; i++) {
                                goodsList.add(response.getData()[i]);
                            }
                            handler.sendEmptyMessage(0);
                        }
                    });
                } catch (JdException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("加载失败");
                            if (pageIndex == 1) {
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                // Undoing the increment makes the next load-more ask for the same
                                // page again.
                                pageIndex--;
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }


    @OnClick({R.id.right_icon, R.id.yongjin_st, R.id.xiaoliang_st, R.id.jiage_st})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                // Scrolling to item 0 also brings the offset under half the screen, so the scroll
                // listener hides the icon again.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
            case R.id.yongjin_st:
                // Each sort tab sets both fields before autoRefresh, so the page-1 request reads
                // the new values.
                sortOrder = "desc";
                sortName = "commission";
                refreshLayout.autoRefresh();
                highlightSortTab(2);
                break;
            case R.id.xiaoliang_st:
                sortOrder = "desc";
                sortName = "inOrderCount30Days";
                refreshLayout.autoRefresh();
                highlightSortTab(1);
                break;
            case R.id.jiage_st:
                sortName = "price";
                // Price sorting sends an empty order, unlike the "desc" used by the other two
                // tabs.
                sortOrder = "";
                refreshLayout.autoRefresh();
                highlightSortTab(0);
                break;
        }
    }

    /**
     * Every tab goes back to black and then only tab i turns red; i must be 0, 1 or 2.
     */
    private void highlightSortTab(int i) {
        for (TextView tab : sortTabs) {
            tab.setTextColor(getResources().getColor(R.color.black));
        }
        sortTabs[i].setTextColor(getResources().getColor(R.color.red1));
    }
}
