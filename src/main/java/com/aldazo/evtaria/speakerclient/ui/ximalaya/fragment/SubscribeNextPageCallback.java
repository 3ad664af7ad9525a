/*
 * Handles the result of loading a further subscription page. Success advances the page counter and
 * shows the albums as a non-first page. Failure shows the network error only when the list is
 * empty and notifies the adapter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SubscribeListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SubscribeNextPageCallback implements ResultCallback {
        final SubscribeFragment fragment;

        SubscribeNextPageCallback(SubscribeFragment fragment) {
            this.fragment = fragment;
        }

        public void onNextPageLoaded(@NonNull SubscribeListModel subscribeList) {
            AppMethodBeat.i(117939);
            // Incremented before showAlbums runs, so currentPage already counts the new page while
            // the albums are shown.
            fragment.currentPage++;
            fragment.showAlbums(subscribeList, false);
            AppMethodBeat.o(117939);
        }

        @Override
        public void onFail(String message) {
            AppMethodBeat.i(117942);
            if (fragment.items.isEmpty()) {
                fragment.showNetworkError();
            }

            fragment.notifyAdapter(1);
            AppMethodBeat.o(117942);
        }

        @Override
        public void onSuccess(@NonNull Object result) {
            AppMethodBeat.i(117944);
            onNextPageLoaded((SubscribeListModel)result);
            AppMethodBeat.o(117944);
        }
    }
