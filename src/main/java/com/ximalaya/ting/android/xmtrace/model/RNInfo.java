/*
 * Pairs a React Native bundle name, fixed at construction, with the trace config version it
 * currently uses; only the version can be replaced later.
 */
package com.ximalaya.ting.android.xmtrace.model;

/** A React Native bundle and the trace config version it uses. */
public class RNInfo {
    private final String rnBundleName;
    /**
     * Not final: setConfigVersion replaces it, and it may be null if constructed so.
     */
    private ConfigInfo.VersionInfo configVersion;

    public RNInfo(String rnBundleName, ConfigInfo.VersionInfo configVersion) {
        this.rnBundleName = rnBundleName;
        this.configVersion = configVersion;
    }

    public String getRnBundleName() {
        return rnBundleName;
    }

    public ConfigInfo.VersionInfo getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(ConfigInfo.VersionInfo configVersion) {
        this.configVersion = configVersion;
    }
}
