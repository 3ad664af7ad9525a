/*
 * Receives one page of welfare albums for VIPEveryoneListenFragment. On success it ends the
 * refresh, passes the model to handleAlbumResult with false, and then advances the fragment's
 * page. On failure it only ends the refresh.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipEveryoneListenCallback implements ResultCallback {
    final VIPEveryoneListenFragment fragment;

    VipEveryoneListenCallback(VIPEveryoneListenFragment fragment) {
        this.fragment = fragment;
    }


    public void handleModel(@NonNull NewesWelfareModel model) {
        AppMethodBeat.i(118602);
        fragment.refreshComplete();
        fragment.handleAlbumResult(model, false);
        // page advances only after a success, so a failed request leaves it unchanged.
        ++fragment.page;
        AppMethodBeat.o(118602);
    }

    @Override
    public void onFail(String msg) {
        AppMethodBeat.i(118604);
        fragment.refreshComplete();
        AppMethodBeat.o(118604);
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        AppMethodBeat.i(118605);
        handleModel((NewesWelfareModel) o);
        AppMethodBeat.o(118605);
    }

}
