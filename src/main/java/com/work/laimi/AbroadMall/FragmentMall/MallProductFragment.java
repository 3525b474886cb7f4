/*
 * Loads the cross-border goods list and shows it in a RecyclerView with pull-to-refresh.
 * onCreateView inflates the layout, then initViews, initRefresh and loadGoodsList run in that
 * order. loadGoodsList POSTs the saved userId as JSON and, on a "1000" respCode, refills the
 * shared products list on the UI thread. A pull-to-refresh runs the same loader again. Tapping an
 * item opens the detail screen with that entry as the "product" extra.
 */
package com.work.laimi.AbroadMall.FragmentMall;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.laimi.AbroadMall.activity.AbroadMallDetailActivity;
import com.work.laimi.AbroadMall.adapter.AdapterAbroadMall;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.base.BaseLazyFragment;
import com.work.laimi.bean.AbroadMallBean;
import com.work.laimi.bean.MallTextData;
import com.work.laimi.bean.MyIncome;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MallProductFragment extends BaseLazyFragment {
    private Bundle savedBundle;

    private View rootView;
    private TextView tvLeft;
    private TextView tvTitle;
    private EditText searchEdit;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * The adapter is built on this list, so loadGoodsList clears and refills it in place instead
     * of replacing it, and item clicks index into it by adapter position.
     */
    private List<AbroadMallBean.DataBean> products = new ArrayList<>();
    private List<MallTextData> textDataList = new ArrayList<>();
    private AdapterAbroadMall adapter;


    /**
     * getInstance builds this object on its first call and returns that same object on every later
     * call.
     */
    public static MallProductFragment instance;
    public static MallProductFragment getInstance() {
        if (instance == null) {
            instance = new MallProductFragment();
        }

        return instance;
    }

    @Override
    protected void initData() {

    }
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        // With attachToRoot false, container only supplies layout params, and the fragment
        // machinery attaches the returned view itself.
        rootView = inflater.inflate (R.layout.activity_abroad_mall, container,false);

        // initViews must come first because initRefresh and loadGoodsList both use refreshLayout
        // and adapter, which it assigns.
        initViews ();
        initRefresh ();
        loadGoodsList ();

        return rootView;
    }

    private void initViews () {

        tvLeft = rootView.findViewById (R.id.tv_left);
        tvTitle = rootView.findViewById (R.id.tv_title);
        searchEdit = rootView.findViewById (R.id.aceText);
        refreshLayout = rootView.findViewById (R.id.refresh_layout);
        recyclerView = rootView.findViewById (R.id.recyclerView);


        tvTitle.setText("商品列表");
        tvLeft.setVisibility(View.VISIBLE);
        textDataList.add(new MallTextData( R.mipmap.app_icon,"",""));

        //设置适配器
        adapter = new AdapterAbroadMall(getActivity(),R.layout.item_abroad_mall, products);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        // The position refers straight into products because the adapter holds that list. The
        // detail screen reads the entry back with getSerializableExtra("product").
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(),AbroadMallDetailActivity.class).putExtra("product",products.get(position )) );
            }
        });
    }

    private void initRefresh () {
        refreshLayout.setOnRefreshListener(new OnRefreshListener () {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout ) {
                loadGoodsList ();
            }
        });
        // Load-more is switched off, so the empty listener below is not triggered and the whole
        // list comes from one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener () {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout ) {

            }
        });
    }

    private void loadGoodsList () {
        showLoading();

        // The request body is built from the stored userId, which is an empty string when none has
        // been saved.
        MyIncome myIncome = new MyIncome(PrefsUtil.getString(getActivity(),"userId","" ));

        OkHttpClient okHttpClient = new OkHttpClient();    //创建OkHttpClient对象。
        MediaType mediaType = MediaType.parse("application/json");


        // fastjson turns the MyIncome bean into JSON text for the POST body.
        RequestBody body = RequestBody.create(mediaType, JSONObject.toJSON(myIncome).toString());

        final Request request = new Request.Builder()
                .url("https://api.example/app/crossBorderPay/getGoodsList?format=json")        //设置url地址
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(body)
                .build ();   //创建Request 对象。


        Call call = okHttpClient.newCall (request);
        // enqueue runs the callbacks on an OkHttp background thread, which is why the list and
        // view updates below go through runOnUiThread.
        call.enqueue (new Callback () {
            @Override
            public void onFailure ( Call call, IOException e ) {
                Log.e("fail", call.toString ());
                dismissLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse ( Call call, Response response ) throws IOException {
                //获取返回报文
                String json = response.body ().string ();

                Log.e("GetGoodsList", json );

                //解析json数据
                final AbroadMallBean abroadMallBean;
                // Either a parse exception or a null parse result is wrapped as an IOException and
                // handed to onFailure. That clears the loading state just as a network error
                // would.
                try {
                    abroadMallBean = Objects.requireNonNull (JSONObject.parseObject (json,AbroadMallBean.class));
                } catch (RuntimeException e) {
                    onFailure (call, new IOException (e));
                    return;
                }
                // Once the fragment is detached, getActivity() returns null, so the callback stops
                // here before calling runOnUiThread.
                if (getActivity () == null) {
                    return;
                }

                // Putting the literal first means a null respCode does not throw and simply takes
                // the else branch.
                if ("1000".equals (abroadMallBean.getRespCode ())) {

                    getActivity ().runOnUiThread (new Runnable () {
                        @Override
                        public void run () {
                            // The list is cleared before adding, so a refresh replaces the old
                            // entries instead of appending duplicates. notifyDataSetChanged then
                            // redraws all rows.
                            products.clear ();
                            products.addAll (abroadMallBean.getData ());

                            adapter.notifyDataSetChanged ();
                            refreshLayout.finishRefresh();
                            dismissLoading();
                        }
                    });


                }
                else {
                    getActivity ().runOnUiThread (new Runnable () {
                        @Override
                        public void run () {
                            // For any non-"1000" code, the server's respMsg is shown and the list
                            // is left as it was.
                            showToast(abroadMallBean.getRespMsg ());
                            refreshLayout.finishRefresh();
                            dismissLoading();
                        }
                    });
                }
            }
        });
    }
}
