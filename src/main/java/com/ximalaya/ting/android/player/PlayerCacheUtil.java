package com.ximalaya.ting.android.player;

import com.ximalaya.ting.android.xdeviceframework.util.DownloadPathManager;

/** The audio player's file cache (kept under ting/player_caching on each storage root). */
public class PlayerCacheUtil {

    /** Empties the player cache; the app plays nothing locally, so no file of playUrl is in use. */
    public static void clearCache(String playUrl) {
        DownloadPathManager.clearPlayerCache();
    }
}
