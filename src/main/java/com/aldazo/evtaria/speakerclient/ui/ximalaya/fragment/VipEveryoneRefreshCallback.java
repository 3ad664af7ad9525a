/*
 * Handles the result of a refresh request for the VIP everyone-listen list. On success it casts
 * the result to NewesWelfareModel, passes it to handleAlbumResult as a refresh and advances the
 * page. On failure it shows a network error only when nothing is listed.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;

class VipEveryoneRefreshCallback implements ResultCallback {
    final VIPEveryoneListenFragment fragment;
    VipEveryoneRefreshCallback(VIPEveryoneListenFragment mClass){
        fragment = mClass;
    }

    public void onPageLoaded(@NonNull NewesWelfareModel welfareModel) {
        fragment.refreshComplete();
        // true marks the result as a refresh, not a load-more.
        fragment.handleAlbumResult (welfareModel, true);
        // The page advances only after a success, so the next request asks for the following page.
        fragment.page ++;
    }

    @Override
    public void onFail(String msg) {
        // A failed refresh over existing items keeps them on screen instead of switching to the
        // error view.
        if (fragment.items.isEmpty()) {
            fragment.showNetworkError();
        }
        fragment.refreshComplete();
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        onPageLoaded((NewesWelfareModel) result);
    }
}
