/*
 * Shows the signed-in user's saved addresses in a pull-to-refresh list, and offers a bottom menu
 * on each row to set it as default, edit it or delete it. The list is fetched from the server on
 * every resume and on each pull, so returning from the edit screen shows the changes made there.
 * Both network calls POST a JSON body built from the cached userId. Their results arrive on
 * OkHttp's background thread, so list and adapter changes are posted back with runOnUiThread.
 * addressList is handed to the adapter when it is created, and loading clears and refills that
 * same list object before notifying the adapter.
 */
package com.work.laimi.AbroadMall.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.laimi.AbroadMall.adapter.AdapterAddress;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.DeleteBean;
import com.work.laimi.bean.DeleteSureBean;
import com.work.laimi.bean.MyAddress;
import com.work.laimi.bean.MyIncome;
import com.work.laimi.utils.PopupHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private AdapterAddress adapter;
    /**
     * Filled only by loadAddresses; the positions reported by the adapter are used to index into
     * it.
     */
    private List<MyAddress.DataBean> addressList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_address2);
        ButterKnife.bind(this);
        tvTitle.setText("我的地址");
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增");
    }

    @Override
    protected void initData() {
        adapter = new AdapterAddress(this, R.layout.item_address_view, addressList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The tapped position is final and is read again inside the menu callback, both to index
        // addressList and to remove the row after a delete.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                PopupHelper.showBottomMenu(AddressActivity.this, "设为默认", "编辑", "删除", new PopupHelper.TextSelectListener() {
                    @Override
                    public void onTextSelected(String text) {
                        // Dispatches on the label text itself, so these cases must match the three
                        // strings passed to showBottomMenu exactly; any other text does nothing.
                        switch (text) {
                            case "设为默认":
                                // Default marking is only handed to the adapter and redrawn here;
                                // no request is sent.
                                AddressActivity.this.adapter.setDefault(position);
                                AddressActivity.this.adapter.notifyDataSetChanged();
                                break;
                            case "编辑":
                                // Passes the row's bean under "product" plus isEdit=true;
                                // AddressEditActivity reads the bean back with
                                // getSerializableExtra and needs both to take its update path
                                // instead of insert.
                                startActivity(new Intent(AddressActivity.this, AddressEditActivity.class)
                                        .putExtra("product", addressList.get(position))
                                        .putExtra("isEdit", true));
                                break;
                            case "删除":
                                // The server id is turned into a string by concatenation, e.g. id
                                // 57 becomes "57".
                                deleteAddress(position, addressList.get(position).getId() + "");
                                break;
                        }
                    }
                });
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAddresses();
            }
        });
        // loadAddresses replaces the whole list in one call, so there is no next page to load and
        // only pull-to-refresh is used.
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // Opens the edit screen with no extras, so it sees isEdit false and a null bean
                // and creates a new address.
                openActivity(AddressEditActivity.class);
                break;
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start and each return from the edit screen,
        // so new or changed addresses appear without a manual pull.
        loadAddresses();
    }


    private void loadAddresses() {
        showLoading();
        // The request body is a MyIncome built from the cached userId, which falls back to an
        // empty string when none is stored.
        MyIncome myIncome = new MyIncome(PrefsUtil.get(this, "userId", ""));

        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json");

        RequestBody requestBody = FormBody.create(JSON, JSONObject.toJSON(myIncome).toString());

        Request request = new Request.Builder()
                .url("https://app.mall-api.example/app/userAddress/searchUserAddress?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(requestBody)
                .build();

        // enqueue runs the call off the main thread and both callbacks run there too, which is why
        // the view and list changes below go through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("fail", call.toString());
                hideLoading();
                // The refresh indicator is ended on failure too, or a pull would keep its spinner
                // showing.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("SearchUserAddress", json);
                hideLoading();
                final MyAddress address;
                // A body that fastjson can't parse, or that parses to null, is wrapped in an
                // IOException and handed to onFailure, so loading and refresh end the same way as
                // after a network error.
                try {
                    address = Objects.requireNonNull(JSONObject.parseObject(json, MyAddress.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                // Only a respCode of "1000" counts as success; any other code shows the server's
                // respMsg and leaves the current list as it was.
                if ("1000".equals(address.getRespCode())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clear-then-addAll keeps the same list object the adapter was built
                            // with.
                            addressList.clear();
                            addressList.addAll(address.getData());
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(address.getRespMsg());
                            refreshLayout.finishRefresh();
                        }
                    });
                }
            }
        });
    }


    /**
     * Deletes one address on the server by its id, then removes the row at position from the
     * adapter once the server answers "1000".
     */
    private void deleteAddress(final int position, String id) {
        showLoading();
        DeleteBean deleteBean = new DeleteBean(PrefsUtil.get(this, "userId", ""), id);
        Log.e("DeleteUserAddress", "参数：" + deleteBean.toString());

        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json");

        RequestBody requestBody = FormBody.create(JSON, JSONObject.toJSON(deleteBean).toString());

        Request request = new Request.Builder()
                .url("https://app.mall-api.example/app/userAddress/deleteUserAddress?format=json")
                .header("content-type", "application/json")
                .header("oemId", "4")
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DeleteUserAddress", "call:" + call.toString() + "\nException:" + e.toString());
                // Failure only hides the loading view; the row stays in the list.
                hideLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                Log.e("DeleteUserAddress", json);
                hideLoading();
                final DeleteSureBean sureBean;
                try {
                    sureBean = Objects.requireNonNull(JSONObject.parseObject(json, DeleteSureBean.class));
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                if ("1000".equals(sureBean.getRespCode())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // These three keys are the ones the edit screen fills when an address
                            // is marked default; they are emptied after any successful delete,
                            // whichever row was removed.
                            PrefsUtil.put(AddressActivity.this,"address_mall", "");
                            PrefsUtil.put(AddressActivity.this, "address_name", "");
                            PrefsUtil.put(AddressActivity.this, "address_phone", "");
                            // Removes the row at the position captured when the menu was opened;
                            // the list is not reloaded after a delete.
                            adapter.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(sureBean.getRespMsg());
                        }
                    });
                }
            }
        });
    }

}
