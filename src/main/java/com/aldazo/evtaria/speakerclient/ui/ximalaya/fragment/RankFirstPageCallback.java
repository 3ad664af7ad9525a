/*
 * Handles the result of loading the first rank page: success sets the page counter to 1, ends the
 * refresh and applies the result as a first page.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RankFirstPageCallback implements ResultCallback {
        final RankFragment fragment;

        RankFirstPageCallback(RankFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFail(String message) {
            AppMethodBeat.i(117660);
            // The network-error view appears only when nothing is listed yet, so a failed refresh
            // keeps rows already shown.
            if (fragment.items.isEmpty()) {
                fragment.showNetworkError();
            }

            fragment.refreshComplete();
            AppMethodBeat.o(117660);
        }

        @Override
        public void onSuccess(@NonNull Object result) {
            AppMethodBeat.i(117657);
            fragment.currentPage = 1;
            fragment.refreshComplete();
            fragment.applyResult(result, true);
            AppMethodBeat.o(117657);
        }
    }
