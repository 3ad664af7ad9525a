/*
 * Keeps per-bundle RNInfo version data and decides when a bundle's trace config must be downloaded
 * again. updateConfig compares an incoming VersionInfo with the stored one. On a change, or after
 * markReady when no value was put for the bundle, it calls saveConfigFile, which queues a
 * ConfigDownloader request for "<bundle>_rn_config.cfg" if the network is up. updateVersion stores
 * the version both in memory and as JSON in the "rn_trace_config.cfg" SharedPreferences.
 * clearConfigs removes those preference entries and the cached files for each bundle in rnInfos.
 */
package com.ximalaya.ting.android.xmtrace;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;
import com.ximalaya.ting.android.xmtrace.model.RNInfo;
import com.ximalaya.ting.android.xmtrace.utils.TraceViewUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class RnConfigManager {
    /**
     * Written by the synchronized putValue; updateConfig treats a missing entry as "no config
     * value yet" for that bundle.
     */
    private Map<String, String> bundleValues;
    private AtomicIntegerArray flags;
    public Object lock;
    /**
     * Bundle name to RNInfo; updateConfig acts only on bundles already present here, and
     * clearConfigs iterates its keys.
     */
    private ConcurrentMap<String, RNInfo> rnInfos;

    /**
     * Holder idiom: the instance is created the first time getInstance touches this class, and JVM
     * class initialization makes that happen once.
     */
    public static class ConfigHolder {
        public static RnConfigManager instance;

        static {
            AppMethodBeat.i(81878);
            instance = new RnConfigManager();
            AppMethodBeat.o(81878);
        }
    }

    public static RnConfigManager getInstance() {
        return ConfigHolder.instance;
    }

    public RnConfigManager() {
        AppMethodBeat.i(81886);
        this.rnInfos = new ConcurrentHashMap();
        this.bundleValues = new HashMap();
        // Two flag slots. markReady sets index 1, which gates the repeat download in
        // updateConfig.
        this.flags = new AtomicIntegerArray(2);
        this.lock = new Object();
        AppMethodBeat.o(81886);
    }

    public void markReady() {
        AppMethodBeat.i(81890);
        this.flags.set(1, 1);
        AppMethodBeat.o(81890);
    }

    private void saveConfigFile(RNInfo rnInfo) {
        AppMethodBeat.i(81900);
        // Skips the download when offline or when the version has no value; nothing is retried
        // here, so a later updateConfig call is needed.
        if (!TraceViewUtils.isNetworkConnected(XMTraceApi.getInstance().getContext())) {
            AppMethodBeat.o(81900);
        } else if (TextUtils.isEmpty(rnInfo.getConfigVersion().versionValue)) {
            AppMethodBeat.o(81900);
        } else {
            // The request pairs the VersionInfo with its versionValue and targets a file named
            // from the bundle, e.g. "home_rn_config.cfg" for bundle "home", the same suffix
            // clearConfigs deletes from TraceConfig.cacheDir.
            ConfigDownloader.ConfigRequest configRequest = new ConfigDownloader.ConfigRequest(rnInfo.getConfigVersion(), getVersionValue(rnInfo.getConfigVersion()), rnInfo.getRnBundleName() + "_rn_config.cfg", true);
            ConfigDownloader.submitDownload(configRequest);
            AppMethodBeat.o(81900);
        }
    }

    public void updateConfig(String bundleName, ConfigInfo.VersionInfo versionInfo) {
        AppMethodBeat.i(81892);
        if (this.rnInfos == null || versionInfo == null) {
            AppMethodBeat.o(81892);
            return;
        }
        RNInfo rnInfo = this.rnInfos.get(bundleName);
        if (rnInfo == null) {
            AppMethodBeat.o(81892);
        } else if (!versionInfo.equals(rnInfo.getConfigVersion())) {
            rnInfo.setConfigVersion(versionInfo);
            saveConfigFile(rnInfo);
            AppMethodBeat.o(81892);
        } else {
            // Same version: re-download only once markReady has run and putValue never stored a
            // value for this bundle, e.g. flag 1 and no "home" entry means "home" is fetched
            // again.
            if (this.flags.get(1) == 1 && this.bundleValues.get(bundleName) == null) {
                rnInfo.setConfigVersion(versionInfo);
                saveConfigFile(rnInfo);
            }
            AppMethodBeat.o(81892);
        }
    }

    public void updateVersion(ConfigInfo.VersionInfo versionInfo) {
        AppMethodBeat.i(81906);
        if (versionInfo != null && versionInfo.getBundle() != null) {
            RNInfo rnInfo = this.rnInfos.get(versionInfo.getBundle());
            if (rnInfo != null) {
                rnInfo.setConfigVersion(versionInfo);
            }
            // Persisted even when the bundle is absent from rnInfos, so preferences can hold
            // versions for bundles unknown in memory.
            saveToPrefs(versionInfo.getBundle(), versionInfo);
            AppMethodBeat.o(81906);
            return;
        }
        AppMethodBeat.o(81906);
    }

    private String getVersionValue(ConfigInfo.VersionInfo versionInfo) {
        return versionInfo.versionValue;
    }

    /**
     * Only the value is kept, keyed by bundle name; a later call for the same bundle overwrites
     * the earlier value whatever configKey is.
     */
    public synchronized void putValue(String bundleName, String configKey, String configValue) {
        AppMethodBeat.i(81912);
        this.bundleValues.put(bundleName, configValue);
        AppMethodBeat.o(81912);
    }

    public void clearConfigs(Context context) {
        AppMethodBeat.i(81917);
        if (this.rnInfos == null) {
            AppMethodBeat.o(81917);
            return;
        }
        // Only bundles present in rnInfos are cleared; preference entries and files for other
        // names stay.
        for (Map.Entry<String, RNInfo> entry : this.rnInfos.entrySet()) {
            removeFromPrefs(context, entry.getKey());
            File file = new File(TraceConfig.cacheDir, entry.getKey() + "_rn_config.cfg");
            if (file.exists()) {
                file.delete();
            }
        }
        AppMethodBeat.o(81917);
    }

    public void saveToPrefs(String bundleName, ConfigInfo.VersionInfo versionInfo) {
        AppMethodBeat.i(81919);
        try {
            // Mode 0 is MODE_PRIVATE and apply() writes asynchronously; any Exception, such as a
            // null context, is swallowed rather than thrown to the caller.
            SharedPreferences.Editor edit = XMTraceApi.getInstance().getContext().getSharedPreferences("rn_trace_config.cfg", 0).edit();
            edit.putString(bundleName, new Gson().toJson(versionInfo));
            edit.apply();
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(81919);
    }

    public void removeFromPrefs(Context context, String bundleName) {
        AppMethodBeat.i(81920);
        try {
            SharedPreferences.Editor edit = context.getSharedPreferences("rn_trace_config.cfg", 0).edit();
            edit.remove(bundleName);
            edit.apply();
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(81920);
    }
}
