/*
 * The app builds the config once through Builder. A service type saved in shared preferences
 * replaces the builder's, the config and cache folders are created under files/xmtrace, and the
 * last saved version info is restored from JSON. Most switches are not stored but derived from the
 * service and upload types: session, realtime upload, persistence and network tracing. An override
 * version can temporarily hide the cached one for getVersionInfo.
 */
package com.ximalaya.ting.android.xmtrace;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmtrace.model.ConfigInfo;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Settings of the trace SDK, made with Builder by the app: app and device ids, channel, the
 * bridge that logs and uploads, the service level (1 test, 2 release, 3 debug) and the switches;
 * also the stored config version and the folders of the config file.
 */
public class TraceConfig {

    /**
     * This annotation is kept only in source, for lint checks on int parameters; it has no effect
     * at runtime.
     */
    @IntDef({SERVICE_TEST, SERVICE_RELEASE, SERVICE_DEBUG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TraceService {
    }

    public static final int SERVICE_TEST = 1;
    public static final int SERVICE_RELEASE = 2;
    public static final int SERVICE_DEBUG = 3;

    private static final String PREFS = "xm_trace_config";
    private static final String KEY_SERVICE_TYPE = "service_type";
    private static final String KEY_VERSION = "config_version";
    private static final String KEY_XLOG_LEVEL = "xlog_level";
    private static final String CONFIG_FILE = "trace_config.cfg";

    /** Key of the config file's xor coding; a setting, not built in. */
    public static String configKey = System.getProperty("xmtrace.config.key", "xmtrace");
    /**
     * Both folder paths are static, so every build reassigns them and the last config built
     * decides them for all callers.
     */
    public static String configDir;
    public static String cacheDir;

    private final Context context;
    private final TraceBridge bridge;
    private final String appId;
    private final String trackId;
    private final boolean debug;
    private final String deviceId;
    private final String channel;
    private final int uploadType;
    private int serviceType;
    private boolean logEnabled = true;
    private boolean uploadEnabled = true;
    private int uploadInterval = 30;
    private ConfigInfo.VersionInfo cachedVersion;
    private ConfigInfo.VersionInfo overrideVersion;

    private TraceConfig(Builder b) {
        // The application context is kept so the config does not hold on to an Activity; the given
        // context is used when it has none.
        context = b.context.getApplicationContext() != null ? b.context.getApplicationContext() : b.context;
        bridge = b.bridge;
        appId = b.appId;
        trackId = b.trackId;
        debug = b.debug;
        deviceId = b.deviceId;
        channel = b.channel;
        uploadType = b.uploadType;
        // A type saved by saveServiceType wins over the builder's, which is only the default when
        // nothing is saved.
        serviceType = getPrefs(context).getInt(KEY_SERVICE_TYPE, b.serviceType);
        File base = new File(context.getFilesDir(), "xmtrace");
        configDir = new File(base, "config").getAbsolutePath();
        cacheDir = new File(base, "cache").getAbsolutePath();
        // mkdirs results are ignored; folders that already exist are fine.
        new File(configDir).mkdirs();
        new File(cacheDir).mkdirs();
        String json = getPrefs(context).getString(KEY_VERSION, null);
        if (json != null) {
            try {
                // JSON that fails to parse is ignored and leaves cachedVersion null, as if no
                // version had been saved.
                cachedVersion = new Gson().fromJson(json, ConfigInfo.VersionInfo.class);
            } catch (Exception ignored) {
            }
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean4(Context context, String key, boolean def) {
        return getPrefs(context).getBoolean(key, def);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * getProvider and getTraceBridge return the same bridge.
     */
    public TraceBridge getProvider() {
        return bridge;
    }

    public TraceBridge getTraceBridge() {
        return bridge;
    }

    public String getAppId() {
        return appId;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getUploadType() {
        return uploadType;
    }

    public String getAppName() {
        return context.getPackageName();
    }

    public String getAppVersion() {
        try {
            // versionName is read from the package manager; any failure while looking it up gives
            // an empty string.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getAppChannel() {
        return channel;
    }

    /** Base URL of the trace service (config versions, debug upload); a setting, empty when unset. */
    private static String serviceUrl() {
        return System.getProperty("xmtrace.url", "");
    }

    public String getConfigVersionUrl() {
        // The base comes from the xmtrace.url property. With base B this gives B/config/versions;
        // unset, only /config/versions remains.
        return serviceUrl() + "/config/versions";
    }

    public String getUploadDebugUrl() {
        return serviceUrl() + "/debug/upload";
    }

    public String getDebugTracksUrl() {
        // String concatenation turns a null appId into the text "null" in the query.
        return serviceUrl() + "/debug/tracks?appId=" + appId;
    }

    public boolean isDebugMode() {
        // Either the builder's debug flag or service type 3 turns on debug mode, and
        // isNetworkTracing follows it.
        return debug || serviceType == SERVICE_DEBUG;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setUploadEnabled(boolean uploadEnabled, boolean save) {
        this.uploadEnabled = uploadEnabled;
        // Only a call with save true writes the switch to EXPLORE_SWITCH_KEY. The field starts as
        // true on every build and is not read back from preferences here.
        if (save) saveBoolean(context, "EXPLORE_SWITCH_KEY", uploadEnabled);
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public void setUploadInterval(int seconds) {
        this.uploadInterval = seconds;
    }

    public int getUploadInterval() {
        return uploadInterval;
    }

    /** Events go out one by one (session) outside the release service. */
    public boolean isSessionEnabled() {
        return serviceType != SERVICE_RELEASE;
    }

    public boolean isRealtimeEnabled() {
        return serviceType == SERVICE_DEBUG;
    }

    /**
     * For example, release service (2) with uploadType 0 gives no session and no realtime, so
     * persistence is on. Test service (1) with uploadType 0 gives session, so realtime is on and
     * persistence off; uploadType 1 is realtime under any service.
     */
    public boolean isRealtimeUpload() {
        return uploadType == 1 || isSessionEnabled();
    }

    public boolean isPersistEnabled() {
        return !isRealtimeUpload();
    }

    public boolean isCrashEnabled() {
        return true;
    }

    public boolean isNetworkTracing() {
        return isDebugMode();
    }

    public long getSampleLimit() {
        return 500L;
    }

    public int getServiceType() {
        return serviceType;
    }

    /**
     * Only 1, 2 and 3 pass; 0, 4 or a negative type are rejected.
     */
    public boolean isValidServiceType(int type) {
        return type == SERVICE_TEST || type == SERVICE_RELEASE || type == SERVICE_DEBUG;
    }

    public void saveServiceType(Context context, int type) {
        serviceType = type;
        // The field changes at once, while apply writes the preference in the background. The next
        // config built reads this type in place of the builder's.
        getPrefs(context).edit().putInt(KEY_SERVICE_TYPE, type).apply();
    }

    public int getXlogLevel(Context context) {
        // The level is 0 when none has been saved.
        return getPrefs(context).getInt(KEY_XLOG_LEVEL, 0);
    }

    public void saveXlogLevel(Context context, int level) {
        getPrefs(context).edit().putInt(KEY_XLOG_LEVEL, level).apply();
    }

    public boolean hasConfigKey(String pageKey) {
        // The key is looked up in the shared ConfigDataModel.pageConfigs map; a null or empty key
        // gives false without a lookup.
        return !TextUtils.isEmpty(pageKey) && com.ximalaya.ting.android.xmtrace.model.ConfigDataModel.pageConfigs.containsKey(pageKey);
    }

    public String getConfigFileName() {
        return CONFIG_FILE;
    }

    /**
     * This returns the same bare name as getConfigFileName, not a path under configDir.
     */
    public String getSavePath() {
        return CONFIG_FILE;
    }

    public ConfigInfo.VersionInfo getVersionInfo() {
        // An override, when set, hides the cached version until setCachedVersion or
        // clearConfigCache drops it.
        return overrideVersion != null ? overrideVersion : cachedVersion;
    }

    public void setCachedVersion(ConfigInfo.VersionInfo info) {
        cachedVersion = info;
        overrideVersion = null;
    }

    public void setOverrideVersion(ConfigInfo.VersionInfo info) {
        overrideVersion = info;
    }

    public void saveConfigVersions(Context context, ConfigInfo.VersionInfo info) {
        // A null info stores null, which SharedPreferences treats as removing the key, so the next
        // constructor finds nothing to parse.
        getPrefs(context).edit().putString(KEY_VERSION, info == null ? null : new Gson().toJson(info)).apply();
    }

    public int getCid() {
        // Only the cached version counts, never the override; 0 means none is cached.
        return cachedVersion == null ? 0 : cachedVersion.cid;
    }

    public int getLocalCid() {
        return getCid();
    }

    public void clearConfigCache(Context context) {
        cachedVersion = null;
        overrideVersion = null;
        getPrefs(context).edit().remove(KEY_VERSION).apply();
        // Deletes configDir/trace_config.cfg; a file that does not exist is ignored.
        new File(configDir, CONFIG_FILE).delete();
    }

    public static class Builder {
        private final Context context;
        private final TraceBridge bridge;
        private String appId;
        private String trackId;
        private boolean debug;
        private String deviceId;
        private String channel;
        private int uploadType;
        /**
         * Release (2) is used when the app does not set a service type.
         */
        private int serviceType = SERVICE_RELEASE;

        public Builder(Context context, TraceBridge bridge) {
            this.context = context;
            this.bridge = bridge;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setTrackId(String trackId) {
            this.trackId = trackId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setUploadType(int uploadType) {
            this.uploadType = uploadType;
            return this;
        }

        public Builder setServiceType(int serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public TraceConfig build() {
            // Every build creates the folders again and reassigns the static folder paths.
            return new TraceConfig(this);
        }
    }
}
