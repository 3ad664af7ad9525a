/*
 * Handles a refresh result for VIPBigCoffeeListFragment. Success ends the refresh animation,
 * passes the model to showAlbums with true and increments pageIndex. Failure shows the network
 * error hint only when no items are listed, then ends the refresh.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPBigCoffeeRefreshCallback implements ResultCallback {
    final VIPBigCoffeeListFragment vipBigCoffeeListFragment;

    VIPBigCoffeeRefreshCallback(VIPBigCoffeeListFragment fragment) {
        vipBigCoffeeListFragment = fragment;
    }

    public void onModelLoaded(@NonNull BigCoffeeOrAudiobookModel model) {
        AppMethodBeat.i(118031);
        vipBigCoffeeListFragment.refreshComplete();
        vipBigCoffeeListFragment.showAlbums(model, true);

        // pageIndex moves forward by one after each successful refresh.
        vipBigCoffeeListFragment.pageIndex++;
        AppMethodBeat.o(118031);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(118033);
        // With rows already shown, a failed refresh keeps them and shows no error.
        if (vipBigCoffeeListFragment.items.isEmpty()) {
            vipBigCoffeeListFragment.showNetworkError();
        }
        vipBigCoffeeListFragment.refreshComplete();
        AppMethodBeat.o(118033);
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        AppMethodBeat.i(118035);
        // Casts the untyped result to BigCoffeeOrAudiobookModel; a result of another type throws
        // ClassCastException.
        onModelLoaded((BigCoffeeOrAudiobookModel) object);
        AppMethodBeat.o(118035);
    }
}
