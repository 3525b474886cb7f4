// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener under its obfuscated name `b.e`, not served on Maven Central.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface e {
    /** onLoadMore */
    void a(j refreshLayout);

    /** onRefresh */
    void b(j refreshLayout);
}
