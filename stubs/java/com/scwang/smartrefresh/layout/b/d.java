// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under its obfuscated name `b.d`, not served on Maven Central.
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    /** onRefresh */
    void b(j refreshLayout);
}
