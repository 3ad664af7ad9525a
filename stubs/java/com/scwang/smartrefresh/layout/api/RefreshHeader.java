// Stand-in for SmartRefreshLayout 1.x: a pull-down header view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
