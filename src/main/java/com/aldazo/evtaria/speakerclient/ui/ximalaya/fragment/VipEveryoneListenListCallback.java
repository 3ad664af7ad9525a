/*
 * Same flow as VipEveryoneListenCallback, but for VIPEveryoneListenListFragment. A successful page
 * goes to handleAlbumResult with true before page advances, and a failure shows the network error
 * while the list is still empty.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewesWelfareModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipEveryoneListenListCallback implements ResultCallback {
    final VIPEveryoneListenListFragment fragment;

    VipEveryoneListenListCallback(VIPEveryoneListenListFragment fragment) {
        this.fragment = fragment;
    }


    public void handleModel(@NonNull NewesWelfareModel model) {
        AppMethodBeat.i(118626);
        fragment.refreshComplete();
        fragment.handleAlbumResult(model, true);
        ++fragment.page;
        AppMethodBeat.o(118626);
    }

    @Override
    public void onFail(String msg) {
        AppMethodBeat.i(118627);
        // If rows are already shown, a failure keeps them and only ends the refresh.
        if (fragment.items.isEmpty()) {
            // 网络错误提示
            fragment.showNetworkError();
        }
        fragment.refreshComplete();
        AppMethodBeat.o(118627);
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        AppMethodBeat.i(118629);
        // The cast throws ClassCastException if the result is not a NewesWelfareModel.
        handleModel((NewesWelfareModel) o);
        AppMethodBeat.o(118629);
    }

}
