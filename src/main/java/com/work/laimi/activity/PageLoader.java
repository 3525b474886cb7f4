/*
 * Keeps paging state for a refreshable list. It registers itself as the layout's refresh and
 * load-more listener and turns each gesture into a page number. The subclass sends the request and
 * picks out the items, and the loader merges that page into the adapter's data. page holds the
 * last page that returned items, so load more asks for the one after it.
 */
package com.work.laimi.activity;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.work.laimi.bean.Response;
import com.work.laimi.http.JsonResponseHandler2;
import com.work.laimi.utils.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/** A list screen loaded page by page: page 1 on refresh (it replaces the list), the next page on load more. */
abstract class PageLoader<T, E> implements OnRefreshLoadMoreListener {
    private final SmartRefreshLayout refreshLayout;
    private final MultiItemTypeAdapter<E> adapter;
    private final TypeToken<Response<T>> type;
    /**
     * The last page that returned items; it starts at 1 to match the first refresh.
     */
    private int page = 1;

    PageLoader(SmartRefreshLayout refreshLayout, MultiItemTypeAdapter<E> adapter, TypeToken<Response<T>> type) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        this.type = type;
        // Registering here means that creating the loader is all a screen needs to do to wire up
        // both gestures.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    // asks for page pageNo, answering to handler
    abstract void request(int pageNo, JsonResponseHandler2<T> handler);

    // the items of one page
    abstract List<E> items(T data);

    @Override
    public void onRefresh(RefreshLayout layout) {
        load(1);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // e.g. after pages 1 to 3 have loaded, page is 3 and this asks for page 4.
        load(page + 1);
    }

    private void load(final int pageNo) {
        request(pageNo, new JsonResponseHandler2<T>(type) {
            @Override
            public void onResponse(int statusCode, Response<T> response) {
                // A failed response leaves both the list and page untouched and only shows the
                // server message.
                if (!response.isSuccess()) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                if (pageNo == 1) {
                    // Page 1 replaces the list, so a refresh never leaves stale rows under the new
                    // ones.
                    adapter.getDatas().clear();
                }
                List<E> items = items(response.getData());
                // An empty page does not advance page, so the next load more asks for that same
                // page again; e.g. if page 4 comes back empty, page stays 3.
                if (items.isEmpty()) {
                    ToastUtils.showShort("没有更多数据了");
                } else {
                    page = pageNo;
                }
                adapter.getDatas().addAll(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                // Both indicators are stopped because this handler does not know which gesture
                // started the load; onFinish runs after success and after failure alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
