/*
 * Passes the text of a pushed message to the activity's search, but only once the view pager
 * exists; before that, the message is dropped and not retried.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import com.aldazo.evtaria.speakerclient.push.TextValue;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PushMessageTask implements Runnable {
    final HomeActivity activity;
    final TextValue message;

    PushMessageTask(HomeActivity activity, TextValue msg) {
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public void run() {
        AppMethodBeat.i(85715);
        if (activity.viewPager != null) {
            activity.searchContent(message.text);
        }
        AppMethodBeat.o(85715);
    }
}
