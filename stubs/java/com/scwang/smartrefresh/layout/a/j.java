// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under its obfuscated name `a.j`, not served on Maven Central.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j extends RefreshLayout {
    /** finishLoadMore(int delayed) */
    j f(int delayed);

    /** finishLoadMoreWithNoMoreData() */
    j l();
}
