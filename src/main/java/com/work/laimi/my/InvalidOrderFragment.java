/*
 * Shows one of three paged order lists inside a single pull-to-refresh layout, choosing which by
 * MyOrderActivity.currentPlatform (0, 1, or anything else). Refresh and load-more gestures go to
 * loadOrders, loadPddOrders or loadJdOrders. Each keeps its own page number, has-more flag and
 * backing list, and that list is the same object its adapter shows. A loader sends one page
 * request; on success it clears the list for a first page and appends, and on failure or no
 * network loadFailed rolls the page back and stops the indicators. EventBus messages switch the
 * visible list and trigger autoRefresh, which ends in onRefresh.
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
import com.work.laimi.cache.AppPrefs;
import com.work.laimi.cache.NetworkUtil;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.adapter.JdOrderAdapter;
import com.work.laimi.adapter.OrderAdapter;
import com.work.laimi.adapter.PddOrderAdapter;
import com.work.laimi.base.BaseFragment;
import com.work.laimi.bean.JdOrderBean;
import com.work.laimi.bean.MessageEvent;
import com.work.laimi.bean.OrderGuestNewBean;
import com.work.laimi.bean.PddOrderBean;
import com.work.laimi.bean.Response;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvalidOrderFragment extends BaseFragment {
    public static final String TAG = "InvalidOrderFragment";
    /**
     * Filled lazily by getInstance and then reused, so its lists, page counters and flags persist
     * for every caller that takes it from there.
     */
    public static InvalidOrderFragment instance;
    private View rootView;
    /**
     * Set in initAdapters from AppPrefs; loadOrders reads its token through PrefsUtil instead, and
     * the other two requests send none.
     */
    String token;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_order)
    ListView lv_order;
    @BindView(R.id.lv_pdd)
    ListView lv_pdd;
    @BindView(R.id.lv_jd)
    ListView lv_jd;
    private AppPrefs userStore;
    private OrderAdapter orderAdapter;
    private PddOrderAdapter pddAdapter;
    private JdOrderAdapter jdAdapter;

    /**
     * One-based page for platform 0: incremented before a load-more request, reset to 1 on
     * refresh, and stepped back by loadFailed when above 1.
     */
    private int orderPage = 1;
    /**
     * Sent as "per" by all three requests.
     */
    private int pageSize = 6;
    /**
     * Only platform 0 uses this; its onSuccess decides from it whether to clear the list and which
     * indicator to finish, while the other two platforms test page == 1 instead.
     */
    private int orderLoadType = 0; //0加载，1刷新
    /**
     * Cleared when a page comes back empty or the server reports failure; after that onLoadMore
     * only shows a toast until a refresh sets it true again.
     */
    private boolean hasMoreOrders = true; //是否还有更多订单数据了
    /**
     * Handed to orderAdapter in initAdapters and then changed in place, so the adapter always
     * reads this same list.
     */
    List<OrderGuestNewBean.OrderBean> orders = new ArrayList<>();

    /**
     * Same pattern as orders, for platform 1, with its own page and has-more flag below.
     */
    private List<PddOrderBean> pddOrders = new ArrayList<>();
    private int pddPage = 1;
    private boolean hasMorePddOrders = true; //是否还有更多订单数据了

    /**
     * Same pattern for the remaining platform; only entries that pass the status filter in
     * loadJdOrders are kept here.
     */
    private List<JdOrderBean> jdOrders = new ArrayList<>();
    private int jdPage = 1;
    private boolean hasMoreJdOrders = true; //是否还有更多订单数据了

    /**
     * Returns the single shared instance, creating it on the first call.
     */
    public static InvalidOrderFragment getInstance() {
        if (instance == null) {
            instance = new InvalidOrderFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_order_audit, container, false);
        ButterKnife.bind(this, rootView);
        // The guard prevents a second registration when the view is created again for the same
        // fragment, since only onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initAdapters();
        setRefreshListener();
        return rootView;
    }

    private void setRefreshListener() {
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) { //加载
                // Only the list of the platform currently selected in MyOrderActivity is paged;
                // the other two keep their state untouched.
                if (MyOrderActivity.currentPlatform == 0) {
                    orderLoadType = 0;
                    if (hasMoreOrders) {
                        // The page is raised before the request, so a failure must undo it: page 2
                        // becomes 3, and loadFailed brings it back to 2.
                        orderPage++;
                        loadOrders();
                    } else {
                        showToast("没有更多数据了");
                        // With nothing more to fetch, the footer is closed after a 1000 ms delay.
                        refreshLayout.finishLoadMore(1000);
                    }
                } else if (MyOrderActivity.currentPlatform == 1) {
                    if (hasMorePddOrders) {
                        pddPage++;
                        loadPddOrders();
                    } else {
                        showToast("没有更多数据了");
                        refreshLayout.finishLoadMore(1000);
                    }
                } else {
                    if (hasMoreJdOrders) {
                        jdPage++;
                        loadJdOrders();
                    } else {
                        showToast("没有更多数据了");
                        refreshLayout.finishLoadMore(1000);
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { //刷新
                if (MyOrderActivity.currentPlatform == 0) {
                    // A refresh restarts paging at page 1 and re-enables load-more, so the success
                    // handler clears the old rows before adding new ones.
                    orderLoadType = 1;
                    orderPage = 1;
                    hasMoreOrders = true;
                    loadOrders();
                } else if (MyOrderActivity.currentPlatform == 1) {
                    pddPage = 1;
                    hasMorePddOrders = true;
                    loadPddOrders();
                } else {
                    jdPage = 1;
                    hasMoreJdOrders = true;
                    loadJdOrders();
                }
            }
        });
    }

    private void initAdapters() {
        userStore = AppPrefs.get(getActivity());
        // Read once per view creation.
        token = userStore.getString("token");

        orderAdapter = new OrderAdapter(getActivity());
        // The adapter is given the fragment's own list, so later clear/addAll calls show up after
        // setData is called again.
        orderAdapter.setData(orders);
        lv_order.setAdapter(orderAdapter);

        pddAdapter = new PddOrderAdapter(getActivity());
        pddAdapter.setData(pddOrders);
        lv_pdd.setAdapter(pddAdapter);

        jdAdapter = new JdOrderAdapter(getActivity());
        jdAdapter.setData(jdOrders);
        lv_jd.setAdapter(jdAdapter);

        // Starts the first load for whichever platform is current, through onRefresh.
        refresh_layout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 加载淘宝订单
     */
    private void loadOrders() {
        // Without a connection no request is sent; loadFailed still undoes the page step and stops
        // the spinner.
        if (!NetworkUtil.isConnected()) {
            showToast(getResources().getString(R.string.error_network));
            loadFailed(0);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("token", PrefsUtil.getString(context, "token", ""));
        // A fixed status filter is sent with every request for this list.
        params.put("tk_status", "13");
        params.put("p", orderPage);
        params.put("per", pageSize);
        // Type and search keyword are read from MyOrderActivity's static fields each time a page
        // is requested, so changes there take effect on the next load.
        params.put("type", MyOrderActivity.orderType);
        params.put("trade_id", MyOrderActivity.searchKeyword);
        HttpHelper.request(
                "https://orders.example/app.php?c=TaobaoOrder&a=getOrderList_new",
                params,
                new JsonResponseHandler2<OrderGuestNewBean>(new TypeToken<Response<OrderGuestNewBean>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                        loadFailed(0);
                    }

                    @Override
                    public void onSuccess(int statusCode, Response<OrderGuestNewBean> response) {
                        if (response.isSuccess()) {
                            List<OrderGuestNewBean.OrderBean> list = response.getData().getList();
                            // On refresh the old rows are dropped before the first page is
                            // appended, so rows are not duplicated.
                            if (orderLoadType == 1) { //刷新
                                orders.clear();
                            }
                            orders.addAll(list);
                            // Only an empty page ends paging; a short page, such as 3 rows with
                            // pageSize 6, leaves the flag true, so one more request is made.
                            if (list.size() == 0) {
                                hasMoreOrders = false;
                            }
                        } else {
                            hasMoreOrders = false;
                            showToast(response.getMsg());
                            // For this exact server message the activity is closed, and the return
                            // skips the adapter update and the indicator calls.
                            if ("用户不存在".equals(response.getMsg())) {
                                MyOrderActivity.instance.finish();
                                return;
                            }
                        }
                        // Passes the same list again so the adapter picks up the changed rows.
                        orderAdapter.setData(orders);
                        // Guards against the bound view having been cleared before the response
                        // arrives.
                        if (refresh_layout != null) {
                            if (orderLoadType == 1) {
                                refresh_layout.finishRefresh();
                            } else {
                                refresh_layout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 加载拼多多订单
     */
    private void loadPddOrders() {
        if (!NetworkUtil.isConnected()) {
            showToast(getResources().getString(R.string.error_network));
            loadFailed(1);
            return;
        }
        RequestParams params = new RequestParams();
        // A fixed status filter is sent with every request for this list.
        params.put("order_status", "4");
        params.put("p", pddPage);
        params.put("per", pageSize);
        params.put("type", MyOrderActivity.orderType);
        params.put("order_sn", MyOrderActivity.searchKeyword);
        HttpHelper.request(
                "https://orders.example/app.php?c=PddOrder&a=getOrderList",
                params,
                new JsonResponseHandler2<PddOrderBean>(new TypeToken<Response<PddOrderBean>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                        loadFailed(1);
                    }

                    @Override
                    public void onSuccess(int statusCode, Response<PddOrderBean> response) {
                        if (response.isSuccess()) {
                            List<PddOrderBean> list = response.getData().getList();
                            // The page number alone marks a refresh here: page 1 clears the list
                            // first, any later page appends.
                            if (pddPage == 1) { //刷新
                                pddOrders.clear();
                            }
                            pddOrders.addAll(list);
                            if (list.size() == 0) {
                                hasMorePddOrders = false;
                            }
                        } else {
                            hasMorePddOrders = false;
                            showToast(response.getMsg());
                            if ("用户不存在".equals(response.getMsg())) {
                                MyOrderActivity.instance.finish();
                                return;
                            }
                        }
                        pddAdapter.setData(pddOrders);
                        if (refresh_layout != null) {
                            if (pddPage == 1) {
                                refresh_layout.finishRefresh();
                            } else {
                                refresh_layout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * 加载京东订单
     */
    private void loadJdOrders() {
        if (!NetworkUtil.isConnected()) {
            showToast(getResources().getString(R.string.error_network));
            loadFailed(2);
            return;
        }
        RequestParams params = new RequestParams();
        // No status filter is sent here; rows are filtered in onSuccess instead.
        params.put("order_status", "");
        params.put("p", jdPage); 
        params.put("per", pageSize);
        params.put("type", MyOrderActivity.orderType);
        params.put("order_sn", MyOrderActivity.searchKeyword);
        HttpHelper.request(
                "https://orders.example/app.php?c=JingdongOrder&a=getOrderList",
                params,
                new JsonResponseHandler2<JdOrderBean>(new TypeToken<Response<JdOrderBean>>() {
                }) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        showToast(responseString);
                        loadFailed(2);
                    }

                    @Override
                    public void onSuccess(int statusCode, Response<JdOrderBean> response) {
                        if (response.isSuccess()) {
                            List<JdOrderBean> list = response.getData().getList();
                            if (jdPage == 1) { //刷新
                                jdOrders.clear();
                            }
                            for (int i = 0; i < list.size(); i++) {
                                // Keeps only rows whose order_status parses to an integer of 14 or
                                // less, so a row with status "15" is dropped; a non-numeric status
                                // makes Integer.valueOf throw NumberFormatException.
                                if (Integer.valueOf(list.get(i).getOrder_status()) <= 14) {
                                    jdOrders.add(list.get(i));
                                }
                            }
                            // The end of paging depends on the unfiltered page size, so a page
                            // whose rows are all filtered out still allows loading the next one.
                            if (list.size() == 0) {
                                hasMoreJdOrders = false;
                            }
                        } else {
                            hasMoreJdOrders = false;
                            showToast(response.getMsg());
                            if ("用户不存在".equals(response.getMsg())) {
                                MyOrderActivity.instance.finish();
                                return;
                            }
                        }
                        jdAdapter.setData(jdOrders);
                        if (refresh_layout != null) {
                            if (jdPage == 1) {
                                refresh_layout.finishRefresh();
                            } else {
                                refresh_layout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /** 没有网络或请求失败：结束刷新/加载，加载更多时退回页码 */
    private void loadFailed(int platform) {
        // Only a page above 1 is stepped back, so a failed refresh stays at 1; e.g. jdPage 4 after
        // a failed load-more becomes 3.
        if (platform == 0 && orderPage > 1) {
            orderPage--;
        } else if (platform == 1 && pddPage > 1) {
            pddPage--;
        } else if (platform == 2 && jdPage > 1) {
            jdPage--;
        }
        // Both indicators are finished because the caller does not say whether a refresh or a
        // load-more was running.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Subscribe
    public void Event(MessageEvent event) {
        if (event != null && "refresh".equals(event.getMessage())) {
            if (MyOrderActivity.currentPlatform == 0) {
                lv_order.setVisibility(View.VISIBLE);
                lv_jd.setVisibility(View.GONE);
                lv_pdd.setVisibility(View.GONE);
                // Reloads only when this list has no rows yet, so switching back to a loaded tab
                // keeps its rows and page position.
                if( orders.size()<=0){
                    refresh_layout.autoRefresh();
                }

            } else if (MyOrderActivity.currentPlatform == 1) {
                lv_order.setVisibility(View.GONE);
                lv_jd.setVisibility(View.GONE);
                lv_pdd.setVisibility(View.VISIBLE);
                if( pddOrders.size()<=0){
                    refresh_layout.autoRefresh();
                }
            } else {
                lv_order.setVisibility(View.GONE);
                lv_jd.setVisibility(View.VISIBLE);
                lv_pdd.setVisibility(View.GONE);
                if( jdOrders.size()<=0){
                    refresh_layout.autoRefresh();
                }
            }
        }else if(event != null && "refresh2".equals(event.getMessage())){
            if (MyOrderActivity.currentPlatform == 0) {
                lv_order.setVisibility(View.VISIBLE);
                lv_jd.setVisibility(View.GONE);
                lv_pdd.setVisibility(View.GONE);
                // Unlike "refresh", this reload happens even when the list already has rows.
                refresh_layout.autoRefresh();
            } else if (MyOrderActivity.currentPlatform == 1) {
                lv_order.setVisibility(View.GONE);
                lv_jd.setVisibility(View.GONE);
                lv_pdd.setVisibility(View.VISIBLE);
                refresh_layout.autoRefresh();
            } else {
                lv_order.setVisibility(View.GONE);
                lv_jd.setVisibility(View.VISIBLE);
                lv_pdd.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
            }
        }else{
            // Also reached for a null event, since both checks above require a non-null event.
            refresh_layout.autoRefresh();
        }
    }
}
