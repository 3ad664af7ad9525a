/*
 * Redraws the resend-code label from the fragment's countdown, which counts elapsed ticks up to a
 * limit of 60. At the limit it stops the countdown and turns the label back into an enabled resend
 * button. Before the limit it shows the ticks left and keeps the label disabled.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.text.TextUtils;
import android.view.View;

import com.aldazo.evtaria.xmlogin.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 计时刷新
 */
class CountdownRefreshTask implements Runnable {

    /**
     * this
     */
    final SmsVerificationCodeFragment fragment;

    /**
     * 计时刷新
     * @param fragment this
     */
    CountdownRefreshTask(SmsVerificationCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public void run() {
        AppMethodBeat.i(11604);
        if (!fragment.canUpdateUi()) {
            AppMethodBeat.o(11604);
            return;
        }
        // Once 60 ticks have passed, stopCountdown runs before the label becomes the enabled,
        // highlighted resend button.
        if (fragment.countdown >= 60) {
            fragment.stopCountdown();
            fragment.timingView.setText("重新发送");
            fragment.timingView.setEnabled(true);
            fragment.timingView.setTextColor(fragment.getResourcesSafe().getColor(R.color.host_color_f86442));
        } else {
            // The ticks left are counted down from 60. For example, a countdown of 25 gives 35,
            // which is within the 40 threshold, so the voice-code view is shown for country code
            // 86.
            int time = 60 - fragment.countdown;
            if (time <= 40) {
                if (TextUtils.equals(fragment.smsCountryCode, "86")) {
                    fragment.voiceCodeView.setVisibility(View.VISIBLE);
                    boolean fullLogin = fragment.fullLogin;
                }
            }
            fragment.timingView.setEnabled(false);
            fragment.timingView.setText(time + "s后再次发送");
            fragment.timingView.setTextColor(fragment.getResourcesSafe().getColor(R.color.host_color_999999_888888));
        }
        AppMethodBeat.o(11604);
    }

}
