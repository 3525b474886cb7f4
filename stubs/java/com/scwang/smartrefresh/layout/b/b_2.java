// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener under its obfuscated name `b.b_2`, not served on Maven
// Central. Callers override onLoadMore either as a(j) or as a(RefreshLayout) (the same type in the library).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface b_2 {
    /** onLoadMore */
    default void a(j refreshLayout) {
        a((RefreshLayout) refreshLayout);
    }

    default void a(RefreshLayout refreshLayout) {
    }
}
