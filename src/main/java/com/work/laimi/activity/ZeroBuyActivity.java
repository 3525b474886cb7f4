/*
 * Lists zero-cost new-user goods with their subsidised price. The adapter is built on goodsList
 * and handed to a PageLoader together with the refresh layout. The PageLoader is told how to
 * request a numbered page of 10 items and how to pull the item list out of the decoded data.
 * autoRefresh then starts the first load.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.Response;
import com.work.laimi.bean.ZeroBuyBean;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** 0元购：新人首单补贴商品，分页加载，点商品进详情。 */
public class ZeroBuyActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private CommonAdapter<ZeroBuyBean.Item> adapter;
    /**
     * The list the adapter was constructed with. The click handler indexes this same list, so
     * positions match only while items are placed here.
     */
    private List<ZeroBuyBean.Item> goodsList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.tv_title)).setText("0元购");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<ZeroBuyBean.Item>(this, R.layout.item_jd, goodsList) {
            @Override
            protected void convert(ViewHolder holder, ZeroBuyBean.Item item, int position) {
                Glide.with(mContext).load(item.pict_url).placeholder(R.drawable.no_banner).into((ImageView) holder.getView(R.id.image));
                holder.setText(R.id.title_child, item.goods_name);
                // The shown price is the final price minus the subsidy, formatted to two decimals.
                // For example, 29.9 minus 10 gives 19.90. A missing or non-numeric value makes
                // parseDouble throw.
                holder.setText(R.id.tx2, "补贴后￥" + String.format("%.2f", Double.parseDouble(item.zk_final_price) - Double.parseDouble(item.subsidy_amount)));
                TextView price = holder.getView(R.id.tx2_2);
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                price.setText("￥" + item.zk_final_price);
                holder.setText(R.id.tx3, "补贴" + item.subsidy_amount + "元");
                holder.setText(R.id.tx4, item.description);
                holder.setText(R.id.tx5, "已抢" + item.volume);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ZeroBuyActivity.this, PromotionDetailsActivity.class);
                // goods_id is passed under the num_iid key that the detail screen reads.
                intent.putExtra("num_iid", goodsList.get(position).goods_id);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        // The type token lets the handler decode the response into the generic
        // Response<ZeroBuyBean>.
        new PageLoader<ZeroBuyBean, ZeroBuyBean.Item>(refreshLayout, adapter, new TypeToken<Response<ZeroBuyBean>>() {
        }) {
            @Override
            void request(int pageNo, JsonResponseHandler2<ZeroBuyBean> handler) {
                RequestParams params = new RequestParams();
                // The page number comes from the loader. The page size of 10 is fixed here.
                params.put("page", pageNo);
                params.put("page_size", 10);
                HttpHelper.request("http://shop-api.example/app.php?c=Tbk&a=getZeroBuyList", params, handler);
            }

            @Override
            List<ZeroBuyBean.Item> items(ZeroBuyBean data) {
                return data.list;
            }
        };
        // This call comes last, after the adapter and the loader have both been attached to the
        // layout.
        refreshLayout.autoRefresh();
    }
}
