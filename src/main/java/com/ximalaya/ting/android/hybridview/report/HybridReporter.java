package com.ximalaya.ting.android.hybridview.report;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.HybridLogger;

import java.util.Map;

/** Reports the container's load and download figures (to the hybrid log; off when reports are disabled). */
public class HybridReporter {
    private static final HybridReporter INSTANCE = new HybridReporter();

    public static HybridReporter getInstance() {
        return INSTANCE;
    }

    public void report(String key, Map<String, Object> values) {
        if (HybridConfig.isReportDisabled() || values == null) {
            return;
        }
        HybridLogger.d("HybridReporter", key + " " + values);
    }
}
