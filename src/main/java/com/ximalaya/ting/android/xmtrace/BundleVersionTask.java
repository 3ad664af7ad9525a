/*
 * Runnable that starts the config download for one version entry. When versionValue is empty, it
 * reports a failure record through ConfigDownloader.reportTraceConfig and stops. That record holds
 * the bundle, the version if present, the cid, the local cid and an error message. Otherwise it
 * relabels the entry's bundle as mainApp and submits a ConfigRequest that saves into the trace
 * config's save path.
 */
package com.ximalaya.ting.android.xmtrace;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

class BundleVersionTask implements Runnable {

    final XMTraceApi api;
    final ConfigInfo.VersionInfo versionInfo;


    BundleVersionTask(XMTraceApi api, ConfigInfo.VersionInfo versionInfo) {
        this.api = api;
        this.versionInfo = versionInfo;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82385);
        String downloadUrl = versionInfo.versionValue;
        if (TextUtils.isEmpty(downloadUrl)) {
            Map reportData = new HashMap<>();
            // The bundle is reported as it currently is; only the download path below overwrites
            // it. String concatenation turns a null bundle into "null".
            reportData.put("os", "" + versionInfo.getBundle());
            reportData.put("result", "");
            if (!TextUtils.isEmpty(versionInfo.bundleVersion)) {
                reportData.put("version", versionInfo.bundleVersion);
            }
            reportData.put("errMsg", "download url is null");
            reportData.put("cid", versionInfo.cid);
            reportData.put("localCid", api.traceConfig.getLocalCid());
            ConfigDownloader.reportTraceConfig(api.getTraceConfig(), reportData);
            AppMethodBeat.o(82385);
            return;
        }
        // This changes the shared versionInfo before the request is built, so the request and
        // every other holder of this object see mainApp.
        versionInfo.setBundle("mainApp");
        ConfigDownloader.ConfigRequest configRequest = new ConfigDownloader.ConfigRequest(versionInfo, downloadUrl, api.traceConfig.getSavePath(), false);
        ConfigDownloader.submitDownload(configRequest);
        AppMethodBeat.o(82385);
    }
}
