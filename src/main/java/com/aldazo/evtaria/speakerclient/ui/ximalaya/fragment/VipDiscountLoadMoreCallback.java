/*
 * Handles the result of a load-more request for the VIP discount list: it ends the refresh state,
 * appends the albums and advances the fragment's page index.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;

class VipDiscountLoadMoreCallback implements ResultCallback {
    final VIPDiscountBenefitListFragment fragment;
    VipDiscountLoadMoreCallback(VIPDiscountBenefitListFragment mClass){
        fragment = mClass;
    }

    public void onPageLoaded(@NonNull AlbumListModel albumList) {
        fragment.refreshComplete();
        // false makes showAlbums treat the page as an append rather than a replacement.
        fragment.showAlbums(albumList, false);
        // The index advances only after a success, so a failed request is retried with the same
        // page.
        fragment.pageIndex ++;
    }

    @Override
    public void onFail(String msg) {
        // A failure only ends the refresh state and leaves the albums already shown.
        fragment.refreshComplete();
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        onPageLoaded((AlbumListModel) result);
    }
}
