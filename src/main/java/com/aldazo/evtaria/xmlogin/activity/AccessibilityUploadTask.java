/*
 * Runnable that calls the activity's uploadAccessibilityOpenState when run, between AppMethodBeat
 * enter and exit calls that share one id; BaseFragmentActivity2 posts it after resume.
 */
package com.aldazo.evtaria.xmlogin.activity;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AccessibilityUploadTask implements Runnable {
    final  BaseFragmentActivity2 activity;

    AccessibilityUploadTask(BaseFragmentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(10638);
        activity.uploadAccessibilityOpenState();
        AppMethodBeat.o(10638);
    }
}
