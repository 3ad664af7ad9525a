/*
 * Self-rescheduling poll step for DeviceCardFragment. Each run re-posts refreshTask on the
 * fragment's handler 3000 ms later, then refreshes the speaker status when conditions allow.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;

class StatusPollTask implements Runnable {
    final DeviceCardFragment fragment;

    StatusPollTask(DeviceCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(89227);
        // The re-post comes first and is unconditional, so the 3 s cycle keeps ticking even while
        // the checks below fail.
        fragment.handler.postDelayed(fragment.refreshTask, 3000L);
        // Refreshes only when the fragment is resumed, MeFragment.shouldReportPageView is set and
        // a speaker is known. It logs that speaker's id, name and sn first.
        if (fragment.resumed && MeFragment.shouldReportPageView && fragment.speakerInfo != null) {
            AppLogger.info("DeviceInfoFragment", "我的轮询请求音箱：" + fragment.speakerInfo.speakerId + "," + fragment.speakerInfo.name + "," + fragment.speakerInfo.sn);
            fragment.refreshStatus();
        }
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(89227);
    }
}
