/*
 * Lists returned orders for three platforms, picked by MyOrderActivity.currentPlatform (0, 1, or
 * any other value), with one ListView, backing list, page counter and has-more flag for each.
 * Pull-to-refresh and load-more on the shared SmartRefreshLayout go to the loader of the current
 * platform. Each loader posts the page, page size, order type and search keyword from
 * MyOrderActivity, then replaces or appends rows, hands the list to its adapter and closes the
 * matching refresh or load-more animation. MessageEvents posted on EventBus switch which list is
 * visible and start a refresh; a "用户不存在" reply finishes MyOrderActivity.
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
import com.work.laimi.base.BaseLazyFragment;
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

public class ReturnedOrderFragment extends BaseLazyFragment {

    private View rootView;

    /**
     * Set on the first getInstance call and never cleared in this class, so later calls keep the
     * same lists and page counters.
     */
    public static ReturnedOrderFragment instance;

    public static final String TAG = "ReturnedOrderFragment";

    /**
     * 单例获取该fragment对象
     */
    public static ReturnedOrderFragment getInstance() {
        if (instance == null) {
            instance = new ReturnedOrderFragment();
        }
        return instance;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_order)
    ListView lv_order;
    @BindView(R.id.lv_pdd)
    ListView lv_pdd;
    @BindView(R.id.lv_jd)
    ListView lv_jd;



    private AppPrefs prefs;
    private OrderAdapter orderAdapter;
    private PddOrderAdapter pddAdapter;

    /**
     * One-based page for platform 0: raised before each load-more, reset to 1 on refresh, and
     * lowered again by loadFailed when above 1.
     */
    private int orderPage = 1;
    /**
     * Sent as "per" by all three loaders.
     */
    private int pageSize = 6;
    /**
     * 1 means the platform 0 response replaces orderList and ends the refresh; 0 means it appends
     * and ends load-more. The other two platforms decide this by checking whether their page is 1.
     */
    private int refreshMode = 0;
    List<OrderGuestNewBean.OrderBean> orderList = new ArrayList<>();
    /**
     * Cleared when a page comes back empty or the server reports failure; load-more then only
     * shows a toast until a refresh sets it again.
     */
    private boolean hasMoreOrders = true;

    /**
     * Read from AppPrefs in initAdapters; loadOrders sends the PrefsUtil token instead.
     */
    String token;


    /**
     * Platform 1 state, with the same page and flag rules as the platform 0 fields.
     */
    private List<PddOrderBean> pddList = new ArrayList<>();
    private int pddPage = 1;
    private boolean hasMorePdd = true;


    /**
     * Platform 2 state, with the same rules again.
     */
    private JdOrderAdapter jdAdapter;
    private List<JdOrderBean> jdList = new ArrayList<>();
    private int jdPage = 1;
    private boolean hasMoreJd= true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_audit, container, false);
        // Views must be bound before initAdapters, because it sets adapters on them.
        ButterKnife.bind(this, rootView);
        // EventBus throws if the same subscriber registers twice, so the check covers the view
        // being created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initAdapters();
        initRefresh();
        return rootView;
    }

    private void initAdapters() {

        prefs = AppPrefs.getInstance(getActivity());
        token = prefs.getString("token");

        orderAdapter = new OrderAdapter(getActivity());
        // Each adapter gets the list field that its loader later clears and fills.
        orderAdapter.setData(orderList);
        lv_order.setAdapter(orderAdapter);

        pddAdapter = new PddOrderAdapter(getActivity());
        pddAdapter.setData(pddList);
        lv_pdd.setAdapter(pddAdapter);

        jdAdapter = new JdOrderAdapter(getActivity());
        jdAdapter.setData(jdList);
        lv_jd.setAdapter(jdAdapter);

        // The first load goes through onRefresh, so it uses the platform selected at that moment.
        refresh_layout.autoRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRefresh() {
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(MyOrderActivity.currentPlatform == 0) {
                    // Set to 0 so the response appends and ends load-more.
                    refreshMode = 0;
                    if(hasMoreOrders){
                        // The page is raised before the request; loadFailed lowers it again if the
                        // request cannot run or fails.
                        orderPage ++;
                        loadOrders();
                    }else {
                        showToast("没有更多数据了");
                        // With no more data, the footer animation is closed after 1000 ms.
                        refreshLayout.finishLoadMore(1*1000);
                    }
                }else if(MyOrderActivity.currentPlatform == 1){
                    // refreshMode is not used here; loadPddOrders appends because pddPage is now
                    // above 1.
                    if(hasMorePdd){
                        pddPage ++;
                        loadPddOrders();
                    }else {
                        showToast("没有更多数据了");
                        refreshLayout.finishLoadMore(1*1000);
                    }
                }else {
                    if(hasMoreJd){
                        jdPage ++;
                        loadJdOrders();
                    }else {
                        showToast("没有更多数据了");
                        refreshLayout.finishLoadMore(1*1000);
                    }
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(MyOrderActivity.currentPlatform == 0){
                    // Resetting the flag lets load-more work again after an earlier empty page
                    // ended paging.
                    refreshMode = 1;
                    orderPage = 1;
                    hasMoreOrders = true;
                    loadOrders();
                }else if(MyOrderActivity.currentPlatform == 1){
                    pddPage = 1;
                    hasMorePdd = true;
                    loadPddOrders();
                }else {
                    jdPage = 1;
                    hasMoreJd = true;
                    loadJdOrders();
                }

            }
        });
    }

    private void loadOrders() {
        // With no network no request is sent; loadFailed(0) rolls back the page and stops both
        // animations.
        if (!NetworkUtil.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            loadFailed(0);
            return;
        }
        RequestParams params = new RequestParams();
        // Empty string if no token is stored.
        params.put("token", PrefsUtil.getString(context , "token", ""));
        params.put("tk_status", "3");
        params.put("p", orderPage);
        params.put("per", pageSize);
        // Read from MyOrderActivity statics at request time, so a new search there affects the
        // next request.
        params.put("type", MyOrderActivity.orderType);
        params.put("trade_id", MyOrderActivity.searchKeyword);
        HttpHelper.request("https://api.example/app.php?c=TaobaoOrder&a=getOrderList_new", params, new JsonResponseHandler2<OrderGuestNewBean>(new TypeToken<Response<OrderGuestNewBean>>() {}) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows the raw response text and undoes the page change.
                showToast(responseString);
                loadFailed(0);
            }

            @Override
            public void onSuccess(int statusCode, Response<OrderGuestNewBean> response) {
                if (response.isSuccess()) {
                    List<OrderGuestNewBean.OrderBean> list = response.getData().getList();
                    // On refresh the old rows go first. On load-more the new page is added to
                    // them.
                    if (refreshMode == 1) {
                        orderList.clear();
                    }
                    orderList.addAll(list);

                    // Only an empty page ends paging. For example, with pageSize 6, a page of 3
                    // rows still allows one more request, which returns 0 and sets the flag.
                    if (list.size() == 0) {
                        hasMoreOrders = false;
                    }
                } else {
                    hasMoreOrders = false;
                    showToast(response.getMsg());
                    // The reply with this message ends the screen, and the return skips the
                    // adapter update and the animation close.
                    if ("用户不存在".equals(response.getMsg())) {
                        MyOrderActivity.instance.finish();
                        return;
                    }
                }
                orderAdapter.setData(orderList);
                // refresh_layout is null once the bindings are cleared, so a late response skips
                // the animation close.
                if(refresh_layout != null) {
                    if (refreshMode == 1) {
                        refresh_layout.finishRefresh();
                    } else {
                        refresh_layout.finishLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadOrders, but with no token, order_status in place of tk_status, order_sn in
     * place of trade_id, and pddPage choosing replace or append.
     */
    private void loadPddOrders() {
        if (!NetworkUtil.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            loadFailed(1);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("order_status", "5");
        params.put("p", pddPage);
        params.put("per", pageSize);
        params.put("type", MyOrderActivity.orderType);
        params.put("order_sn", MyOrderActivity.searchKeyword);
        HttpHelper.request("https://api.example/app.php?c=PddOrder&a=getOrderList", params, new JsonResponseHandler2<PddOrderBean>(new TypeToken<Response<PddOrderBean>>() {}) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                loadFailed(1);
            }

            @Override
            public void onSuccess(int statusCode, Response<PddOrderBean> response) {
                if (response.isSuccess()) {
                    List<PddOrderBean> list = response.getData().getList();
                    // A refresh sets pddPage to 1, so the old rows are cleared. A load-more from
                    // page 1 to 2 appends.
                    if (pddPage == 1) {
                        pddList.clear();
                    }
                    pddList.addAll(list);

                    if (list.size() == 0) {
                        hasMorePdd = false;
                    }
                } else {
                    hasMorePdd = false;
                    showToast(response.getMsg());
                    if ("用户不存在".equals(response.getMsg())) {
                        MyOrderActivity.instance.finish();
                        return;
                    }
                }
                pddAdapter.setData(pddList);
                if(refresh_layout != null) {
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
     * Same flow as loadPddOrders, using its own status value and the jd fields.
     */
    private void loadJdOrders() {
        if (!NetworkUtil.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            loadFailed(2);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("order_status", "18");
        params.put("p", jdPage);
        params.put("per", pageSize);
        params.put("type", MyOrderActivity.orderType);
        params.put("order_sn", MyOrderActivity.searchKeyword);
        HttpHelper.request("https://api.example/app.php?c=JingdongOrder&a=getOrderList", params, new JsonResponseHandler2<JdOrderBean>(new TypeToken<Response<JdOrderBean>>() {}) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                loadFailed(2);
            }

            @Override
            public void onSuccess(int statusCode, Response<JdOrderBean> response) {
                if (response.isSuccess()) {
                    List<JdOrderBean> list = response.getData().getList();
                    // Page 1 means a refresh, so the old rows are replaced.
                    if (jdPage == 1) {
                        jdList.clear();
                    }
                    jdList.addAll(list);

                    if (list.size() == 0) {
                        hasMoreJd = false;
                    }
                } else {
                    hasMoreJd = false;
                    showToast(response.getMsg());
                    if ("用户不存在".equals(response.getMsg())) {
                        MyOrderActivity.instance.finish();
                        return;
                    }
                }
                jdAdapter.setData(jdList);
                if(refresh_layout != null) {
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
        // A failed load-more from 2 to 3 goes back to 2. A failed refresh stays on page 1.
        if (platform == 0 && orderPage > 1) {
            orderPage--;
        } else if (platform == 1 && pddPage > 1) {
            pddPage--;
        } else if (platform == 2 && jdPage > 1) {
            jdPage--;
        }
        // Both animations are ended because the caller does not say which gesture started the
        // load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    // This method will be called when a MessageEvent is posted
    @Subscribe
    public void Event(MessageEvent messageEvent){
        // "refresh" shows the current platform's list and fetches only if that list is still
        // empty, so switching back to a platform keeps its rows.
        if(messageEvent != null && "refresh".equals(messageEvent.getMessage())){
            if(MyOrderActivity.currentPlatform == 0){
                lv_order.setVisibility(View.VISIBLE);
                lv_jd.setVisibility(View.GONE);
                lv_pdd.setVisibility(View.GONE);
                if(orderList.size() > 0){
                }else {
                    refresh_layout.autoRefresh();
                }
            }else if(MyOrderActivity.currentPlatform == 1){
                lv_order.setVisibility(View.GONE);
                lv_jd.setVisibility(View.GONE);
                lv_pdd.setVisibility(View.VISIBLE);
                if(pddList.size() > 0){
                }else {
                    refresh_layout.autoRefresh();
                }
            }else {
                lv_order.setVisibility(View.GONE);
                lv_jd.setVisibility(View.VISIBLE);
                lv_pdd.setVisibility(View.GONE);
                if(jdList.size() > 0){
                }else {
                    refresh_layout.autoRefresh();
                }
            }
        }else if(messageEvent != null && "refresh2".equals(messageEvent.getMessage())){
            if(MyOrderActivity.currentPlatform == 0){
                lv_order.setVisibility(View.VISIBLE);
                lv_jd.setVisibility(View.GONE);
                lv_pdd.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
            }else if(MyOrderActivity.currentPlatform == 1){
                lv_order.setVisibility(View.GONE);
                lv_jd.setVisibility(View.GONE);
                lv_pdd.setVisibility(View.VISIBLE);
                refresh_layout.autoRefresh();
            }else {
                lv_order.setVisibility(View.GONE);
                lv_jd.setVisibility(View.VISIBLE);
                lv_pdd.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
            }
        }else {
            // Any other message, including a null event, reloads whichever list is showing.
            refresh_layout.autoRefresh();
        }
    }



    /**
     * Left empty: loading starts from autoRefresh in initAdapters and from events.
     */
    @Override
    protected void lazyLoad() {
    }


}
