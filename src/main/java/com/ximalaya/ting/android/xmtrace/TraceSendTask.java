/*
 * Runnable that passes its page key, page id and view map to ExposureTracker.exposeCachedPage, on
 * whichever thread runs it.
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

final class TraceSendTask implements Runnable {
    final String pageKey;
    final String pageId;
    final Map viewMap;

    TraceSendTask(String pageKey, String pageId, Map viewMap) {
        this.pageKey = pageKey;
        this.pageId = pageId;
        this.viewMap = viewMap;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82038);
        ExposureTracker.exposeCachedPage(pageKey, pageId, viewMap);
        AppMethodBeat.o(82038);
    }
}
