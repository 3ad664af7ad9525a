/*
 * Renders the resend-countdown state of GetAndVerifySmsCodeFragment from its countdownSeconds
 * field, which counts up toward 60. At 60 or more it stops the countdown and enables the resend
 * label; below that it shows the seconds left with the label disabled and greyed.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.TextUtils;
import android.view.View;

import com.aldazo.evtaria.xmlogin.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CountdownUiUpdater implements Runnable {
    final GetAndVerifySmsCodeFragment fragment;

    CountdownUiUpdater(GetAndVerifySmsCodeFragment getAndVerifySmsCodeFragment) {
        this.fragment = getAndVerifySmsCodeFragment;
    }

    @Override
    public void run() {
        AppMethodBeat.i(11450);
        if (!fragment.canUpdateUi()) {
            AppMethodBeat.o(11450);
        } else if (fragment.countdownSeconds >= 60) {
            fragment.stopCountdown();
            fragment.timingText.setText("重新发送");
            fragment.timingText.setEnabled(true);
            fragment.timingText.setTextColor(fragment.getResourcesSafe().getColor(R.color.host_color_f86442));
            AppMethodBeat.o(11450);
        } else {
            // Seconds left: for example countdownSeconds 25 gives 35, which is at most 40, so for
            // country code 86 the voice-code view becomes visible; nothing here hides it again.
            int i = 60 - fragment.countdownSeconds;
            if (i <= 40 && TextUtils.equals(fragment.smsCountryCode, "86")) {
                fragment.voiceCodeText.setVisibility(View.VISIBLE);
            }
            fragment.timingText.setEnabled(false);
            fragment.timingText.setText(i + "s后再次发送");
            fragment.timingText.setTextColor(fragment.getResourcesSafe().getColor(R.color.host_color_999999_888888));
            AppMethodBeat.o(11450);
        }
    }
}
