/*
 * Handles a load-more result for the VIP newest-welfare list. Success ends the refresh indicator,
 * hands the model to handleAlbumResult with false as the second argument, and increments the
 * fragment's page. Failure only ends the refresh.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;

class VipNewestWelfareLoadMoreCallback implements ResultCallback {

    final VIPNewestWelfareListFragment fragment;

    VipNewestWelfareLoadMoreCallback(VIPNewestWelfareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        this.onWelfareLoaded((NewesWelfareModel) value);
    }

    public void onWelfareLoaded(@NonNull NewesWelfareModel value) {
        fragment.refreshComplete();
        fragment.handleAlbumResult(value, false);
        // page advances only here, after a result arrives; onFail leaves it unchanged.
        ++fragment.page;
    }

    @Override
    public void onFail(String errorMessage) {
        fragment.refreshComplete();
    }
}
