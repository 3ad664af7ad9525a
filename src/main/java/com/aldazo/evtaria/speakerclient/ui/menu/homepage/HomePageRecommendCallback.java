/*
 * Receives the results of a recommendation request for the home page fragment and appends the
 * returned albums to that fragment's list during load-more. A success result is cast to a
 * recommendation list and handed to onRecommendLoaded. That method reads and writes the fragment's
 * loadingMore flag, adapter, list views, footer provider and footer item directly. A failure only
 * shows a fixed toast.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.RecommendListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class HomePageRecommendCallback implements ResultCallback {
    final HomePageContentFragment fragment;
    HomePageRecommendCallback(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    public void onRecommendLoaded(@NonNull RecommendListModel recommendListModel) {
        AppMethodBeat.i(95304);
        // Any of these three conditions ends the refresh and load-more indicators with false,
        // stops the footer spinner and redraws the adapter without adding data, so results that
        // arrive while loadingMore is false are dropped.
        if (!fragment.loadingMore || recommendListModel == null || ComponentStateUtil.isCollectionEmpty(recommendListModel.getAlbums())) {
            fragment.mListView.onRefreshComplete(false);
            fragment.myListView.onLoadMoreComplete(false);
            fragment.footerProvider.setLoading(false);
            fragment.adapter.notifyDataSetChanged();
            AppMethodBeat.o(95304);
            return;
        }
        List<AlbumModel> albumModelList = recommendListModel.getAlbums();
        if (!ComponentStateUtil.isCollectionEmpty(albumModelList)) {
            // The footer row is expected to be the adapter's last item. It is removed, the albums
            // are appended, and floorBean is re-added so the footer stays last; e.g. [A, B,
            // footer] plus [C, D] becomes [A, B, C, D, footer].
            fragment.adapter.remove(fragment.adapter.getItems().size() - 1);
            fragment.adapter.addItems(albumModelList, HomePageContentFragment.TYPE_HOME_RECOMMEND);
            fragment.adapter.addItem(fragment.floorBean, HomePageContentFragment.TYPE_FOOTER);

            fragment.mListView.onRefreshComplete(true);
            fragment.myListView.onLoadMoreComplete(true);
            fragment.footerProvider.setLoading(true);
        } else {
            // 没有更多了
            fragment.loadingMore = false;
            fragment.mListView.onRefreshComplete(false);
            fragment.myListView.onLoadMoreComplete(false);
            fragment.footerProvider.setLoading(false);
        }
        AppMethodBeat.o(95304);
    }

    @Override
    public void onFail(String msg) {
        AppMethodBeat.i(95308);
        // The msg argument is not shown; the toast text is fixed.
        ToastUtil2.showText("获取数据失败，请检查网络！");
        AppMethodBeat.o(95308);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(95311);
        // Throws ClassCastException if the data is not a RecommendListModel.
        onRecommendLoaded((RecommendListModel) data);
        AppMethodBeat.o(95311);
    }
}
