/*
 * Shows the mall orders of one status in a RecyclerView and reloads them from the order-query
 * service each time the fragment resumes. The status comes from the "type" argument read in
 * onCreateView. loadOrders posts it as JSON with the stored user id and parses the reply with Gson
 * on OkHttp's background thread. It then replaces the shared orders list on the UI thread and
 * notifies the adapter.
 */
package com.work.laimi.AbroadMall.FragmentMall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.work.laimi.AbroadMall.adapter.AdapterOrderItem;
import com.work.laimi.R;
import com.work.laimi.base.BaseLazyFragment;
import com.work.laimi.bean.MallOrderBean;
import com.work.laimi.bean.MyOrderParam;
import com.work.laimi.cache.PrefsUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 一种状态的商城订单（type 0 处理中, 1 成功, 2 失败, 3 未支付）
 */
public class MallOrderListFragment extends BaseLazyFragment {
    /**
     * Status code read from the "type" argument; it is sent to the server as a string and is also
     * handed to the adapter.
     */
    private int status;
    private AdapterOrderItem adapter;
    /**
     * Backing list shared by reference with the adapter; it is changed only on the UI thread, each
     * time followed by notifyDataSetChanged.
     */
    private List<MallOrderBean.DataBean> orders = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mall_order_list, container, false);
        // Arguments must be set before the view is created; Bundle.getInt returns 0 when "type" is
        // absent.
        status = getArguments().getInt("type");
        adapter = new AdapterOrderItem(getActivity(), R.layout.item_mall_order, orders, status);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list every time the page comes back to the
        // foreground, not only on first creation.
        loadOrders();
    }

    private void loadOrders() {
        // The user id falls back to an empty string when none is stored, and the status is
        // concatenated into a string, e.g. 2 becomes "2".
        MyOrderParam param = new MyOrderParam(PrefsUtil.getString(getActivity(), "userId", ""), "" + status);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSON(param).toString());
        Request request = new Request.Builder()
                .url("https://app.mall.example/app/crossBorderPay/queryOrder?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(body)
                .build();
        // enqueue runs the callbacks on an OkHttp worker thread, not the main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("fail", call.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed on the worker thread. A reply whose data is null ends here
                // and leaves the list unchanged.
                final MallOrderBean bean = new Gson().fromJson(response.body().string(), MallOrderBean.class);
                // getActivity() is null once the fragment is detached, so a response that arrives
                // after leaving the page is dropped.
                if (getActivity() == null || bean.getData() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The new data fully replaces the old; clearing and refilling on the UI
                        // thread keeps the adapter from seeing a half-updated list.
                        orders.clear();
                        orders.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
