/*
 * Appends a fetched page of default-recommend albums to the end of the fragment's list. onSuccess
 * casts the result and passes it to onRecommendLoaded. That method raises the fragment's page,
 * adds the album rows and a new footer row, and keeps recommendModel's album list in step with
 * those rows. When clearPrevious is set, the last rows (as many as recommendModel holds albums)
 * are removed first. onFail only shows a toast.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.CustomToast;
import com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Iterator;
import java.util.List;

class RecommendLoadCallback implements ResultCallback {
    final HomePageContentFragment fragment;
    /**
     * When true, the rows for the albums already held by recommendModel are removed before the new
     * page is added.
     */
    final boolean clearPrevious;
    /**
     * Album model whose album list tracks the appended album rows; it is cleared and refilled
     * here.
     */
    final DefaultRecommendModel recommendModel;

    RecommendLoadCallback(HomePageContentFragment fragment, boolean clearPrevious, DefaultRecommendModel recommendModel) {
        this.fragment = fragment;
        this.clearPrevious = clearPrevious;
        this.recommendModel = recommendModel;
    }


    /**
     * Does nothing unless the fragment can update its UI and both the adapter and mListView exist.
     * If loadingMore is off or the page is empty, loading ends with false on both lists and the
     * footer.
     */
    public void onRecommendLoaded(@NonNull DefaultRecommendModel defaultRecommendModel) {
        AppMethodBeat.i(95411);
        if (this.fragment.canUpdateUi() && this.fragment.adapter != null && fragment.mListView != null) {
            if (fragment.loadingMore && defaultRecommendModel != null && !ComponentStateUtil.isCollectionEmpty(defaultRecommendModel.getAlbums())) {
                fragment.page += 1;
                if (clearPrevious) {
                    // Drop the previously appended albums at the end of the list
                    List<ModelItem> allData = fragment.adapter.getItems();
                    Iterator<ModelItem> iterator = allData.iterator();
                    int progress = 0;
                    // count is the index of the first row to drop. Example: 25 rows and 10 stored
                    // albums give count 15, so rows 15 to 24 are removed and 15 remain.
                    int count = allData.size() - recommendModel.getAlbums().size();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        iterator.next();
                        if (progress >= count) {
                            iterator.remove();
                        }
                        progress++;
                        recommendModel.getAlbums().clear();
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
                List<AlbumModel> currentAlbums = defaultRecommendModel.getAlbums();
                if (!ComponentStateUtil.isCollectionEmpty(currentAlbums)) {
                    // Removes the current last row, then adds the new album rows and one footer
                    // row for fragment.floorBean, so the footer ends last.
                    fragment.adapter.remove(fragment.adapter.getItems().size() - 1);
                    // Keeps recommendModel's album count equal to the appended album rows, which
                    // the clearPrevious count relies on the next time.
                    recommendModel.getAlbums().addAll(currentAlbums);
                    fragment.adapter.addItems(currentAlbums, HomePageContentFragment.TYPE_DEFAULT_RECOMMEND);
                    fragment.adapter.addItem(fragment.floorBean, HomePageContentFragment.TYPE_FOOTER);
                    fragment.mListView.onRefreshComplete(true);
                    fragment.myListView.onRefreshComplete(true);
                    fragment.footerProvider.setLoading(true);
                } else {
                    fragment.loadingMore = false;
                    fragment.mListView.onRefreshComplete(false);
                    fragment.myListView.onRefreshComplete(false);
                    fragment.footerProvider.setLoading(false);
                }
            } else {
                fragment.mListView.onRefreshComplete(false);
                fragment.myListView.onRefreshComplete(false);
                fragment.footerProvider.setLoading(false);
                fragment.adapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(95411);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(95415);
        // Shows a fixed toast only; loadingMore, the lists and the footer keep their state.
        CustomToast.showToast("获取数据失败，请检查网络！");
        AppMethodBeat.o(95415);
    }

    @Override
    public void onSuccess(@NonNull Object entity) {
        AppMethodBeat.i(95422);
        // The entity must be a DefaultRecommendModel, or the cast throws ClassCastException.
        onRecommendLoaded((DefaultRecommendModel) entity);
        AppMethodBeat.o(95422);
    }
}
