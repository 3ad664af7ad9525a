/*
 * Handles the result of loading a further rank page: success advances the page counter and applies
 * the result as a non-first page, and failure only ends the refresh.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RankNextPageCallback implements ResultCallback {
        final RankFragment fragment;

        RankNextPageCallback(RankFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(@NonNull Object result) {
            AppMethodBeat.i(117667);
            // The counter moves only on success, so after a failure currentPage still names the
            // last page loaded.
            fragment.currentPage++;
            fragment.refreshComplete();
            fragment.applyResult(result, false);
            AppMethodBeat.o(117667);
        }

        @Override
        public void onFail(String message) {
            AppMethodBeat.i(117669);
            fragment.refreshComplete();
            AppMethodBeat.o(117669);
        }
    }
