// Stand-in for SmartRefreshLayout 1.x under its shrunk name b.b (= listener.OnLoadMoreListener).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.i;

public interface b_2 {
    void onLoadMore(i refreshLayout);
}
