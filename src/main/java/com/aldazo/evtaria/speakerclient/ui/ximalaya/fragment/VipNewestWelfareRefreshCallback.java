/*
 * Handles a refresh result for the VIP newest-welfare list. Success ends the refresh indicator,
 * passes the model to handleAlbumResult with true as the second argument, and increments page.
 * Failure ends the refresh and shows a network error only when the list has no rows.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;

class VipNewestWelfareRefreshCallback implements ResultCallback {

    final VIPNewestWelfareListFragment fragment;

    VipNewestWelfareRefreshCallback(VIPNewestWelfareListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        this.onWelfareLoaded((NewesWelfareModel) value);
    }

    public void onWelfareLoaded(@NonNull NewesWelfareModel value) {
        fragment.refreshComplete();
        fragment.handleAlbumResult(value, true);
        // As with load-more, a successful refresh advances page by one.
        ++fragment.page;
    }

    @Override
    public void onFail(String errorMessage) {
        // Rows already on screen stay visible after a failed refresh; the error view appears only
        // for an empty list.
        if (fragment.items.isEmpty()) {
            fragment.showNetworkError();
        }
        fragment.refreshComplete();
    }
}
