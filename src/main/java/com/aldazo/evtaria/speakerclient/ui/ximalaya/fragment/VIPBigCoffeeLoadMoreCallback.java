/*
 * Handles a load-more result for VIPBigCoffeeListFragment. A successful page ends the refresh
 * animation, goes to showAlbums with false and moves pageIndex forward by one. A failed page ends
 * the animation and nothing else.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPBigCoffeeLoadMoreCallback implements ResultCallback {
    final VIPBigCoffeeListFragment vipBigCoffeeListFragment;

    VIPBigCoffeeLoadMoreCallback(VIPBigCoffeeListFragment fragment) {
        vipBigCoffeeListFragment = fragment;
    }

    public void onModelLoaded(@NonNull BigCoffeeOrAudiobookModel model) {
        AppMethodBeat.i(118037);
        vipBigCoffeeListFragment.refreshComplete();
        vipBigCoffeeListFragment.showAlbums(model, false);
        // Incremented after showAlbums, and only when a model was delivered.
        vipBigCoffeeListFragment.pageIndex++;
        AppMethodBeat.o(118037);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(118038);
        // The failure message is not used, and no hint is shown.
        vipBigCoffeeListFragment.refreshComplete();
        AppMethodBeat.o(118038);
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        AppMethodBeat.i(118039);
        // Casts the untyped result to BigCoffeeOrAudiobookModel; a result of another type throws
        // ClassCastException.
        onModelLoaded((BigCoffeeOrAudiobookModel) object);
        AppMethodBeat.o(118039);
    }
}
