// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served on Maven Central): the layout's interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
