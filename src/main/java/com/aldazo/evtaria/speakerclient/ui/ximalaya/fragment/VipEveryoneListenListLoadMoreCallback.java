/*
 * Handles a load-more result for the VIP everyone-listen list. Success ends the refresh indicator,
 * passes the model to handleAlbumResult with false so rows are added rather than replaced, and
 * advances the fragment's page counter. Failure only ends the refresh.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;

class VipEveryoneListenListLoadMoreCallback implements ResultCallback {

    final VIPEveryoneListenListFragment fragment;

    VipEveryoneListenListLoadMoreCallback(VIPEveryoneListenListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull Object value) {
       this.onWelfareLoaded((NewesWelfareModel) value);
    }

    @Override
    public void onFail(String errorMessage) {
        fragment.refreshComplete();
    }

    public void onWelfareLoaded(@NonNull NewesWelfareModel value) {
        fragment.refreshComplete();
        fragment.handleAlbumResult(value, false);
        // page grows only after a successful load; a failure leaves it unchanged.
        ++fragment.page;
    }
}
