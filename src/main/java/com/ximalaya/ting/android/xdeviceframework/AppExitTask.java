/*
 * Runs the cleanup that exitApp starts on a new thread. It empties the player cache, then clears
 * the player cache for the current play URL and then the image disk cache, each only while the
 * total cache size is above 200 MB. Last, it calls the application's exitAppInThread hook.
 */
package com.ximalaya.ting.android.xdeviceframework;

import com.ximalaya.ting.android.player.PlayerCacheUtil;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.util.DownloadPathManager;
import com.ximalaya.ting.android.xdeviceframework.util.StorageUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AppExitTask implements Runnable {
    final BaseApplication application;
    final String playUrl;

    AppExitTask(BaseApplication application, String playUrl) {
        this.application = application;
        this.playUrl = playUrl;
    }

    @Override
    public void run() {
        AppMethodBeat.i(11821);
        DownloadPathManager.clearPlayerCache();
        // 200 MB
        long limit = 200 << 20;
        if (StorageUtil.getCacheSize() > limit) {
            PlayerCacheUtil.clearCache(playUrl);
        }
        // The size is read again after the first clear, so the image disk cache is dropped only if
        // clearing the player cache did not bring the total under the limit.
        if (StorageUtil.getCacheSize() > limit) {
            ImageManager2.clearDiskCache();
        }
        application.exitAppInThread();
        AppMethodBeat.o(11821);
    }

}
