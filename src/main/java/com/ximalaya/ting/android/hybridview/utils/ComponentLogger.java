/*
 * When init is called in debug mode, writes one debug line saying the component downloader is
 * ready. Otherwise it does nothing.
 */
package com.ximalaya.ting.android.hybridview.utils;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.HybridLogger;

/** Component download logging: on in debug mode. */
public class ComponentLogger {

    public static void init() {
        if (HybridConfig.isDebugMode()) {
            HybridLogger.d("comp", "component downloader ready");
        }
    }
}
