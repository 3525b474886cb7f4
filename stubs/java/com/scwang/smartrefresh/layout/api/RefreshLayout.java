// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) api.RefreshLayout, not served on Maven Central.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishLoadMore(int delayed);

    /** Ends the load-more; no load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
