/*
 * Handles the result of a refresh request for the VIP discount list: on success it replaces the
 * shown albums and advances the page index, and on failure it shows a network error only when the
 * list is empty.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;

class VipDiscountRefreshCallback implements ResultCallback {
    final VIPDiscountBenefitListFragment fragment;
    VipDiscountRefreshCallback(VIPDiscountBenefitListFragment mClass){
        fragment = mClass;
    }


    public void onPageLoaded(@NonNull AlbumListModel albumList) {
        fragment.refreshComplete();
        // true makes showAlbums replace the current albums instead of appending to them.
        fragment.showAlbums(albumList, true);
        fragment.pageIndex ++;
    }

    @Override
    public void onFail(String msg) {
        // The network error view is shown only when nothing is listed, so a failed refresh over
        // existing albums keeps them visible.
        if (fragment.items.isEmpty()){
            fragment.showNetworkError();
        }
        fragment.refreshComplete();
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        onPageLoaded((AlbumListModel) result);
    }
}
