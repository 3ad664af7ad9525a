/*
 * Callback for a list's pull-to-refresh (onRefresh) and load-more (onMore) events.
 */
package com.sylador.ting.android.framework.smartdevice.view.refreshload;

public interface IRefreshLoadMoreListener {

    void onRefresh();

    void onMore();
}
