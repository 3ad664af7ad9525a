/*
 * Feeds the result of a VIP audiobook page request into its fragment. A loaded model ends the
 * refresh indicator, is shown, and advances the fragment's page counter. A failure ends the
 * refresh and shows a network error only when nothing is listed yet.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipAudiobookListCallback implements ResultCallback {
    final VIPAudiobookListFragment fragment;

    VipAudiobookListCallback(VIPAudiobookListFragment fragment) {
        this.fragment = fragment;
    }

    public void onModelLoaded(@NonNull BigCoffeeOrAudiobookModel model) {
        AppMethodBeat.i(117980);
        this.fragment.refreshComplete();
        this.fragment.showAlbums(model, true);
        // Incremented only after a successful load, so a failed request leaves pageIndex unchanged
        // and the next request asks for the same page again.
        this.fragment.pageIndex = this.fragment.pageIndex + 1;
        AppMethodBeat.o(117980);
    }

    @Override
    public void onFail(String msg) {
        AppMethodBeat.i(117983);
        // Rows already on screen stay visible on failure; the error view is used only for an empty
        // list.
        if (this.fragment.items.isEmpty()) {
            this.fragment.showNetworkError();
        }
        this.fragment.refreshComplete();
        AppMethodBeat.o(117983);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(117985);
        onModelLoaded((BigCoffeeOrAudiobookModel) data);
        AppMethodBeat.o(117985);
    }
}
