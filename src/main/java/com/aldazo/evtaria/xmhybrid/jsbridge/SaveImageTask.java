/*
 * Runnable posted to the UI thread by JsBridge.saveImage; at run time it fetches, or rebuilds, the
 * bridge's browse module and passes it the URL.
 */
package com.aldazo.evtaria.xmhybrid.jsbridge;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SaveImageTask implements Runnable {

    final JsBridge bridge;
    final String imageUrl;

    SaveImageTask(JsBridge bridge, String imageUrl) {
        this.bridge = bridge;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        AppMethodBeat.i(93648);
        bridge.getBrowseModule().saveImage(imageUrl);
        AppMethodBeat.o(93648);
    }
}
