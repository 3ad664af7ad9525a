/*
 * Keeps one process-wide CdnConfigModel in a static field, which each setConfig call replaces.
 */
package com.ximalaya.ting.android.player.cdn;

import com.ximalaya.ting.android.opensdk.model.xdcs.CdnConfigModel;

public class CdnConfigHolder {

    private static CdnConfigModel config;

    public static void setConfig(CdnConfigModel config) {
        CdnConfigHolder.config = config;
    }

    public static void logEvent(String eventId, String message) {
    }
}
