/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

/** The app plays nothing itself (the speaker plays), so there is no current URL and no cache. */
public class XmPlayerManager {
    private static volatile XmPlayerManager sInstance;

    public static XmPlayerManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (XmPlayerManager.class) {
                if (sInstance == null) sInstance = new XmPlayerManager();
            }
        }
        return sInstance;
    }

    public String getCurPlayUrl() {
        return null;
    }

    public boolean isPlaying() {
        return false;
    }

    public void clearPlayCache() {
    }

    public static long getPlayCacheSize() {
        return 0L;
    }

    /** Nothing plays in the app, so there is no current sound. */
    public com.ximalaya.ting.android.opensdk.model.PlayableModel getCurrSound() {
        return null;
    }

    public void stop() {
    }

    public void resetPlayList() {
    }
}
