/*
 * Runs when the 15-second loading timer posted by showLoadingButton expires. It re-applies the
 * holder's dayBookStatus to the buttons and toasts a play-failure message for 11 or a
 * pause-failure message for 13.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadTimeoutRunnable implements Runnable {
    final DayBookViewHolder owner;

    LoadTimeoutRunnable(DayBookViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(86159);
        // Does nothing when the holder's loading bar is null.
        if (owner.loadingBar != null) {
            // With dayBookStatus at its first value of 11 and a free book, this shows the play
            // button and hides the spinner.
            owner.updateButtonState(owner.dayBookStatus);
            if (owner.dayBookStatus == 11) {
                ToastUtils.showToast(R.string.orion_sdk_player_load_timeout_play_failure);
            } else if (owner.dayBookStatus == 13) {
                ToastUtils.showToast(R.string.orion_sdk_player_load_time_pause_failure);
            }
        }
        AppMethodBeat.o(86159);
    }
}
