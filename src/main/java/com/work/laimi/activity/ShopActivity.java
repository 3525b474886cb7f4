/*
 * Lists the goods of one top-level category in a two-column grid with paging and pull-to-refresh.
 * initView builds the grid and a PageLoader whose hooks request a page for catId and extract that
 * page's goods. loadCategory then fetches the top-level category list and picks the entry at the
 * index extra. It stores that entry's id in catId, retitles the screen, and only then calls
 * autoRefresh. Tapping a goods item opens PromotionDetailsActivity with its num_iid.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.adapter.ShopRecyclerAdapter;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.Response;
import com.work.laimi.bean.ShopTabsBean;
import com.work.laimi.bean.ShopTabsChildBean;
import com.work.laimi.bean.TaobaoGuestBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/** 分类商品：第 index 个淘宝一级类目（可按 name 搜索）的商品，分页加载，点商品进详情。 */
public class ShopActivity extends BaseActivity {
    private TextView tvTitle;
    private SmartRefreshLayout refreshLayout;
    private ShopRecyclerAdapter adapter;
    /**
     * goodsList is the same list given to the adapter, which is why the item click can index it
     * with the adapter position.
     */
    private List<TaobaoGuestBean.TaobaoGuesChildtBean> goodsList = new ArrayList<>();
    /**
     * catId stays null until loadCategory succeeds. It is sent as the cat parameter of each page
     * request.
     */
    private String catId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ShopRecyclerAdapter(this, R.layout.item_jd, goodsList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ShopActivity.this, PromotionDetailsActivity.class);
                intent.putExtra("num_iid", goodsList.get(position).getNum_iid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        // The anonymous PageLoader supplies only two things: how to request a numbered page, and
        // how to pull the item list out of a response.
        new PageLoader<TaobaoGuestBean, TaobaoGuestBean.TaobaoGuesChildtBean>(refreshLayout, adapter, new TypeToken<Response<TaobaoGuestBean>>() {
        }) {
            @Override
            void request(int pageNo, JsonResponseHandler2<TaobaoGuestBean> handler) {
                RequestParams params = new RequestParams();
                params.put("cat", catId);
                // The optional name extra narrows the category by keyword; the page size is fixed
                // at 10 here.
                params.put("search", getIntent().getStringExtra("name"));
                params.put("page_no", pageNo);
                params.put("page_size", 10);
                HttpHelper.request("http://shop-api.example/app.php?c=TaobaoCat&a=getGoodsList", params, handler);
            }

            @Override
            List<TaobaoGuestBean.TaobaoGuesChildtBean> items(TaobaoGuestBean data) {
                return data.getList();
            }
        };
        loadCategory();
    }

    private void loadCategory() {
        HttpHelper.request("http://shop-api.example/app.php?c=TaobaoCat&a=getTopCatList", new RequestParams(), new JsonResponseHandler2<ShopTabsBean>(new TypeToken<Response<ShopTabsBean>>() {
        }) {
            @Override
            public void onResponse(int statusCode, Response<ShopTabsBean> response) {
                // index defaults to 0, the first category. An index at or past the size of the
                // list stops here with the server message, and no goods are loaded.
                int index = getIntent().getIntExtra("index", 0);
                if (!response.isSuccess() || index >= response.getData().getList().size()) {
                    showToast(response.getMsg());
                    return;
                }
                ShopTabsChildBean cat = response.getData().getList().get(index);
                catId = cat.getTaobao_cat_id();
                tvTitle.setText(cat.getName());
                // autoRefresh is called only after catId is assigned, so any page request it
                // causes already carries the chosen category.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }
}
