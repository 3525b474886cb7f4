/*
 * Lists orders from three platforms, indexed 0, 1 and 2, in three list views. Only the view for
 * MyOrderActivity.currentPlatform is visible. Each platform keeps its own page number, more-data
 * flag and status filter, so switching platforms keeps where each list stood. Pull-to-refresh
 * loads page 1 and load-more loads the next page, both through loadOrders; loaded and loadFailed
 * close the indicator and keep the page numbers right. A MessageEvent from the bus re-applies the
 * visible list and may reload it.
 */
package com.work.laimi.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.R;
import com.work.laimi.adapter.JdOrderAdapter;
import com.work.laimi.adapter.OrderAdapter;
import com.work.laimi.adapter.PddOrderAdapter;
import com.work.laimi.base.BaseFragment;
import com.work.laimi.bean.JdOrderBean;
import com.work.laimi.bean.MessageEvent;
import com.work.laimi.bean.OrderGuestNewBean;
import com.work.laimi.bean.PddOrderBean;
import com.work.laimi.bean.Response;
import com.work.laimi.cache.NetworkUtil;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 有效订单（全部 / 已付款）：淘宝、拼多多、京东
 */
public class ValidOrderFragment extends BaseFragment {
    public static final String TAG = "ValidOrderFragment";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_order)
    ListView lv_order;
    @BindView(R.id.lv_pdd)
    ListView lv_pdd;
    @BindView(R.id.lv_jd)
    ListView lv_jd;

    private OrderAdapter orderAdapter;
    private PddOrderAdapter pddAdapter;
    private JdOrderAdapter jdAdapter;
    private List<OrderGuestNewBean.OrderBean> orders = new ArrayList<>();
    private List<PddOrderBean> pddOrders = new ArrayList<>();
    private List<JdOrderBean> jdOrders = new ArrayList<>();
    private int pageSize = 6;
    private int[] pages = {1, 1, 1}; //淘宝、拼多多、京东的页码
    private boolean[] hasMore = {true, true, true}; //是否还有更多订单数据了
    private String[] status; //淘宝tk_status、拼多多order_status、京东order_status，空为全部

    /**
     * The three filters are stored in platform order, so status[i] pairs with pages[i] and
     * hasMore[i].
     */
    public static ValidOrderFragment newInstance(String tkStatus, String pddStatus, String jdStatus) {
        ValidOrderFragment fragment = new ValidOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("status", new String[]{tkStatus, pddStatus, jdStatus});
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_audit, container, false);
        ButterKnife.bind(this, rootView);
        // This check avoids registering twice when the view is recreated for the same fragment.
        // Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        status = getArguments().getStringArray("status");
        // Each adapter gets the list object that responses later fill, and is handed it again
        // after every response.
        orderAdapter = new OrderAdapter(getActivity());
        orderAdapter.setData(orders);
        lv_order.setAdapter(orderAdapter);
        pddAdapter = new PddOrderAdapter(getActivity());
        pddAdapter.setData(pddOrders);
        lv_pdd.setAdapter(pddAdapter);
        jdAdapter = new JdOrderAdapter(getActivity());
        jdAdapter.setData(jdOrders);
        lv_jd.setAdapter(jdAdapter);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) { //加载
                // The page is advanced before the request, and loadFailed moves it back if the
                // request fails. For example, page 2 failing returns to 1, so the next load-more
                // asks for page 2 again.
                if (hasMore[MyOrderActivity.currentPlatform]) {
                    pages[MyOrderActivity.currentPlatform]++;
                    loadOrders();
                } else {
                    showToast("没有更多数据了");
                    refreshLayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { //刷新
                // Resets only the current platform; the other two keep their page and flag.
                pages[MyOrderActivity.currentPlatform] = 1;
                hasMore[MyOrderActivity.currentPlatform] = true;
                loadOrders();
            }
        });
        showList();
        // autoRefresh triggers onRefresh above, which loads page 1 of the current platform.
        refresh_layout.autoRefresh();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void showList() {
        lv_order.setVisibility(MyOrderActivity.currentPlatform == 0 ? View.VISIBLE : View.GONE);
        lv_pdd.setVisibility(MyOrderActivity.currentPlatform == 1 ? View.VISIBLE : View.GONE);
        lv_jd.setVisibility(MyOrderActivity.currentPlatform == 2 ? View.VISIBLE : View.GONE);
    }

    private void loadOrders() {
        // Without a network nothing is sent, and loadFailed undoes a load-more page step.
        if (!NetworkUtil.isConnected()) {
            showToast(getResources().getString(R.string.error_network));
            loadFailed(MyOrderActivity.currentPlatform);
            return;
        }
        // Captured once, so the response updates the list and page of the platform that was
        // requested, even if currentPlatform changes meanwhile.
        final int platform = MyOrderActivity.currentPlatform;
        RequestParams params = new RequestParams();
        params.put("p", pages[platform]);
        params.put("per", pageSize);
        // orderType and searchKeyword are read from MyOrderActivity's shared static fields at
        // request time.
        params.put("type", MyOrderActivity.orderType);
        if (platform == 0) {
            // Platform 0 sets the token itself, and HttpHelper sees it and adds no other.
            // Platforms 1 and 2 get their token from HttpHelper, since their URLs contain app.php.
            params.put("token", PrefsUtil.getString(context, "token", ""));
            params.put("tk_status", status[0]);
            params.put("trade_id", MyOrderActivity.searchKeyword);
            HttpHelper.request("https://orders.example/app.php?c=TaobaoOrder&a=getOrderList_new", params,
                    new JsonResponseHandler2<OrderGuestNewBean>(new TypeToken<Response<OrderGuestNewBean>>() {
                    }) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            showToast(responseString);
                            loadFailed(platform);
                        }

                        @Override
                        public void onSuccess(int statusCode, Response<OrderGuestNewBean> response) {
                            // loaded closes the indicator and, for page 1, clears the list. On a
                            // refused response it returns false and the list stays as it was.
                            if (loaded(platform, response, orders)) {
                                // addAll returns true only when it added something. With 6 per
                                // page, a page of 4 items keeps hasMore true, and only the next,
                                // empty page sets it false.
                                hasMore[platform] = orders.addAll(response.getData().getList()); //空页表示没有更多
                            }
                            // The adapter is reset even when nothing was added, for example after
                            // a refused response.
                            orderAdapter.setData(orders);
                        }
                    });
        } else if (platform == 1) {
            params.put("order_status", status[1]);
            params.put("order_sn", MyOrderActivity.searchKeyword);
            HttpHelper.request("https://orders.example/app.php?c=PddOrder&a=getOrderList", params,
                    new JsonResponseHandler2<PddOrderBean>(new TypeToken<Response<PddOrderBean>>() {
                    }) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            showToast(responseString);
                            loadFailed(platform);
                        }

                        @Override
                        public void onSuccess(int statusCode, Response<PddOrderBean> response) {
                            if (loaded(platform, response, pddOrders)) {
                                hasMore[platform] = pddOrders.addAll(response.getData().getList()); //空页表示没有更多
                            }
                            pddAdapter.setData(pddOrders);
                        }
                    });
        } else {
            params.put("order_status", status[2]);
            params.put("order_sn", MyOrderActivity.searchKeyword);
            HttpHelper.request("https://orders.example/app.php?c=JingdongOrder&a=getOrderList", params,
                    new JsonResponseHandler2<JdOrderBean>(new TypeToken<Response<JdOrderBean>>() {
                    }) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            showToast(responseString);
                            loadFailed(platform);
                        }

                        @Override
                        public void onSuccess(int statusCode, Response<JdOrderBean> response) {
                            if (loaded(platform, response, jdOrders)) {
                                hasMore[platform] = jdOrders.addAll(response.getData().getList()); //空页表示没有更多
                            }
                            jdAdapter.setData(jdOrders);
                        }
                    });
        }
    }

    /** 一页订单返回后：第一页先清空，空页表示没有更多；结束刷新/加载。返回是否可加入列表 */
    private boolean loaded(int platform, Response<?> response, List<?> list) {
        // The view may already be gone when a late response arrives. The indicator is then
        // skipped, but the data still updates.
        if (refresh_layout != null) {
            // Page 1 came from a refresh and later pages from load-more, so the matching indicator
            // is closed.
            if (pages[platform] == 1) {
                refresh_layout.finishRefresh();
            } else {
                refresh_layout.finishLoadMore();
            }
        }
        // A refused response stops further load-more on this platform until the next refresh
        // resets the flag.
        if (!response.isSuccess()) {
            hasMore[platform] = false;
            showToast(response.getMsg());
            // For this one server message, the hosting MyOrderActivity is closed through its
            // static instance.
            if ("用户不存在".equals(response.getMsg())) {
                MyOrderActivity.instance.finish();
            }
            return false;
        }
        // Clearing only after a success keeps the old list on screen when a refresh is refused.
        if (pages[platform] == 1) { //刷新
            list.clear();
        }
        return true;
    }

    /** 没有网络或请求失败：结束刷新/加载，加载更多时退回页码 */
    private void loadFailed(int platform) {
        // Page 1 is never decremented, so a failed refresh stays on page 1.
        if (pages[platform] > 1) {
            pages[platform]--;
        }
        // Both indicators are closed, since the caller may be either a refresh or a load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Subscribe
    public void Event(MessageEvent event) {
        // showList re-reads currentPlatform, so after a switch the matching list is shown.
        showList();
        int count = MyOrderActivity.currentPlatform == 0 ? orders.size() : MyOrderActivity.currentPlatform == 1 ? pddOrders.size() : jdOrders.size();
        // Reloads for a null event, for any message other than "refresh", or when the current list
        // is empty. A "refresh" event over a non-empty list only re-shows it. For example,
        // switching to platform 1 with 0 orders held triggers a load even for "refresh".
        if (event == null || !"refresh".equals(event.getMessage()) || count <= 0) {
            refresh_layout.autoRefresh();
        }
    }
}
