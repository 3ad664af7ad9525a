/*
 * Runnable that CaptchaCallback posts to the main handler; on the UI thread it shows the
 * verification dialog for the signed URL, using the callback's activity reference and result
 * callback.
 */
package com.ximalaya.ting.android.tool.risk;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 *
 * 用于将校验页的URL交给dialog fragment去加载
 */
class PostUrlTask implements Runnable {

    final CaptchaCallback callback;
    final String signedUrl;

    PostUrlTask(CaptchaCallback callback, String signedUrl) {
        this.callback = callback;
        this.signedUrl = signedUrl;
    }

    @Override
    public void run() {
        AppMethodBeat.i(12320);
        // showDialog reports code 1 if the activity was collected, and returns with no result for
        // an empty URL.
        callback.manager.showDialog(callback.activityRef, signedUrl, callback.resultCallback);
        AppMethodBeat.o(12320);
    }
}
