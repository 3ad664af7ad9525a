/*
 * Handles the result of loading the first subscription page. onSuccess casts the result to
 * SubscribeListModel and passes it to onFirstPageLoaded, which ends the refresh, sets the page
 * counter to 1 and shows the albums as a first page. Failure logs the message and falls back to an
 * error view only if nothing is listed.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SubscribeListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SubscribeFirstPageCallback implements ResultCallback {
        final SubscribeFragment fragment;

        SubscribeFirstPageCallback(SubscribeFragment fragment) {
            this.fragment = fragment;
        }

        public void onFirstPageLoaded(@NonNull SubscribeListModel subscribeList) {
            AppMethodBeat.i(117931);
            fragment.refreshComplete();
            fragment.currentPage = 1;
            fragment.showAlbums(subscribeList, true);
            AppMethodBeat.o(117931);
        }

        @Override
        public void onFail(String message) {
            AppMethodBeat.i(117933);
            Log.d("SubscribeFragment", "getSubscribeAlbums.onFail: " + message);
            if (fragment.items.isEmpty()) {
                fragment.showNetworkError();
            }

            fragment.refreshComplete();
            // The adapter is notified on failure too, with the same value 1 the next-page failure
            // path passes.
            fragment.notifyAdapter(1);
            AppMethodBeat.o(117933);
        }

        @Override
        public void onSuccess(@NonNull Object result) {
            AppMethodBeat.i(117935);
            onFirstPageLoaded((SubscribeListModel)result);
            AppMethodBeat.o(117935);
        }
    }
