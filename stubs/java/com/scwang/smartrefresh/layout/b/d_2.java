// Stand-in for SmartRefreshLayout 1.x under its shrunk name b.d (= listener.OnRefreshListener).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {
    void onRefresh(i refreshLayout);
}
