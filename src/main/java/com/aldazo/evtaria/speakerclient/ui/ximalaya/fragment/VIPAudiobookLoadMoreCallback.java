/*
 * Handles a load-more result for VIPAudiobookListFragment. Success ends the refresh animation,
 * passes the model to showAlbums with false and increments pageIndex. Failure only ends the
 * refresh, leaving pageIndex and the list as they were.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VIPAudiobookLoadMoreCallback implements ResultCallback {
    final VIPAudiobookListFragment vipAudiobookListFragment;

    VIPAudiobookLoadMoreCallback(VIPAudiobookListFragment fragment) {
        vipAudiobookListFragment = fragment;
    }

    public void onModelLoaded(@NonNull BigCoffeeOrAudiobookModel model) {
        AppMethodBeat.i(117989);
        vipAudiobookListFragment.refreshComplete();
        vipAudiobookListFragment.showAlbums(model, false);

        // pageIndex moves only after a successful page, so a failed load leaves it unchanged.
        vipAudiobookListFragment.pageIndex++;
        AppMethodBeat.o(117989);
    }

    @Override
    public void onFail(String message) {
        AppMethodBeat.i(117990);
        // No error hint is shown on failure; rows already listed stay on screen.
        vipAudiobookListFragment.refreshComplete();
        AppMethodBeat.o(117990);
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        AppMethodBeat.i(117992);
        // The result arrives as a plain Object and is cast here; any other type throws
        // ClassCastException.
        onModelLoaded((BigCoffeeOrAudiobookModel) object);
        AppMethodBeat.o(117992);
    }
}
