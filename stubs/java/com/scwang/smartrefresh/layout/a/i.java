// Stand-in for SmartRefreshLayout 1.x under its shrunk name a.i (= api.RefreshLayout).
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface i extends RefreshLayout {
}
