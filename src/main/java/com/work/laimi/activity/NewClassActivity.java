/*
 * Lists beginner lesson articles page by page and opens the tapped one in NewsActivity. A
 * CommonAdapter draws each article from the articles list. An anonymous PageLoader supplies the
 * article-list request and pulls the article list out of each response. autoRefresh starts the
 * first page load, and the pull-down and load-more gestures drive the later ones.
 */
package com.work.laimi.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.laimi.R;
import com.work.laimi.base.BaseActivity;
import com.work.laimi.bean.MessageCenterBean;
import com.work.laimi.bean.Response;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** 新手课堂：课程文章（文章分类 5），分页加载，点开看文章。 */
public class NewClassActivity extends BaseActivity {
    @BindView(R.id.bg_head)
    LinearLayout bg_head;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CommonAdapter<MessageCenterBean.MessageCenterChildBean> adapter;
    /**
     * The list the adapter shows; PageLoader refills it through the adapter's data list, and the
     * click handler indexes it by position.
     */
    private List<MessageCenterBean.MessageCenterChildBean> articles = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        tvTitle.setText("新手课堂");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binds one article row: its title, then its publish time followed by the read count.
        adapter = new CommonAdapter<MessageCenterBean.MessageCenterChildBean>(this, R.layout.item_new_class, articles) {
            @Override
            protected void convert(ViewHolder holder, MessageCenterBean.MessageCenterChildBean item, int position) {
                holder.setText(R.id.txt_title, item.getTitle());
                holder.setText(R.id.txt_date, item.getPubtime() + "    " + item.getClicknum() + " 人已读");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes articles, so this assumes the adapter's data list and articles
                // are the same list.
                Intent intent = new Intent(NewClassActivity.this, NewsActivity.class);
                intent.putExtra("title", articles.get(position).getTitle());
                intent.putExtra("article_id", articles.get(position).getArticle_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // The loader is not stored; it stays reachable as the refresh layout's listener, which its
        // constructor sets.
        new PageLoader<MessageCenterBean, MessageCenterBean.MessageCenterChildBean>(refreshLayout, adapter, new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            void request(int pageNo, JsonResponseHandler2<MessageCenterBean> handler) {
                RequestParams params = new RequestParams();
                params.put("cat_id", 5);
                // pageNo is counted from 1 by PageLoader; ten articles are asked for per page.
                params.put("page", pageNo);
                params.put("page_size", 10);
                HttpHelper.request("http://shop-api.example/app.php?c=Article&a=getArticleList", params, handler);
            }

            @Override
            List<MessageCenterBean.MessageCenterChildBean> items(MessageCenterBean data) {
                // The page's articles are the list inside the response data; an empty list tells
                // PageLoader there are no more pages.
                return data.getList();
            }
        };
        // autoRefresh triggers onRefresh, which loads page 1 into the still-empty list.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
