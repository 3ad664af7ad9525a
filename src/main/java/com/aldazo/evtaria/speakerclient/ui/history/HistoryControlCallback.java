/*
 * Reacts to the outcome of sending typed content to the speaker. Success and "not supported" both
 * clear the fragment's sending status, and success also empties the input box and hides the
 * keyboard. Failure clears the status and shows a retry toast, but only when the fragment has an
 * activity.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.utils.ImeUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryControlCallback implements OrionInverseControlCallback {
    final HistoryFragment fragment;

    HistoryControlCallback(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int what, String url) {
        AppMethodBeat.i(84519);
        fragment.clearFromStatus();
        // The input box may not exist yet, so it is cleared and the keyboard hidden only when it
        // is non-null.
        if (fragment.inputEditText != null) {
            fragment.inputEditText.setText("");
            ImeUtil.hideSoftKeyboard(fragment.inputEditText);
        }
        AppMethodBeat.o(84519);
    }

    @Override
    public void onFailed(int what, String url) {
        AppMethodBeat.i(84523);
        // With no activity the failure is ignored entirely, and the sending status is not cleared
        // either.
        if (fragment.mActivity != null) {
            fragment.clearFromStatus();
            // The toast and the keyboard hiding are posted with runOnUiThread, so they run on the
            // main thread whichever thread delivers this callback.
            fragment.mActivity.runOnUiThread(() -> {
                AppMethodBeat.i(84527);
                ToastUtils2.showToastResource(R.string.send_retry);
                ImeUtil.hideSoftKeyboard(fragment.inputEditText);
                AppMethodBeat.o(84527);
            });
        }
        AppMethodBeat.o(84523);
    }

    @Override
    public void onNotSupport() {
        AppMethodBeat.i(84526);
        fragment.clearFromStatus();
        AppMethodBeat.o(84526);
    }
}
