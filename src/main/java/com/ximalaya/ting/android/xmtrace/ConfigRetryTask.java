package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;

import java.util.Collections;

/**
 * Retry of a failed config request (type 1: the version list, type 2: the config file): both
 * ask the version list again, whose answer starts the config download when it is needed.
 */
class ConfigRetryTask implements Runnable {
    private final XMTraceApi.ConfigCallback callback;

    ConfigRetryTask(XMTraceApi.ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        TraceConfig config = XMTraceApi.getInstance().getTraceConfig();
        if (config == null) {
            return;
        }
        ConfigDownloader.downloadOsConfigs(config.getAppVersion(), config.getDeviceId(), config.getConfigVersionUrl(),
                Collections.singletonList(new ConfigInfo.OsInfo(ConfigInfo.TYPE_NATIVE, config.getAppVersion(), null)));
    }
}
