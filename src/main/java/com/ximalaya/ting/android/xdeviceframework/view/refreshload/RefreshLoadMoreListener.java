/*
 * Callbacks for a pull-to-refresh and for a request for the next page.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

public interface RefreshLoadMoreListener {
    /**
     * 下拉刷新监听
     */
    public void onRefresh();

    /**
     * 上拉加载更多
     */
    public void onMore();
}
