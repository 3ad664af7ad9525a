/*
 * Data classes for asking the trace config service for config versions and reading its answer.
 * OsInfo carries a type, version and bundle. VersionInfos wraps the returned list of VersionInfo.
 * VersionInfo has value equality, so two answers can be compared to see whether a config version
 * changed.
 */
package com.ximalaya.ting.android.xmtrace.model;

import java.util.List;
import java.util.Objects;

/** Config version request (OsInfo) and answer (VersionInfos) of the trace config service. */
public class ConfigInfo {
    /**
     * Type codes for native and React Native configs.
     */
    public static final int TYPE_NATIVE = 1;
    public static final int TYPE_RN = 2;

    public static class OsInfo {
        public int type;
        public String version;
        public String bundle;

        public OsInfo(int type, String version, String bundle) {
            this.type = type;
            this.version = version;
            this.bundle = bundle;
        }
    }

    /** One config version: its type, bundle, bundle version, config id and download URL. */
    public static class VersionInfo {
        public int type;
        public String bundle;
        public String bundleVersion;
        public int cid;
        public String versionValue;

        public String getBundle() {
            return bundle;
        }

        public void setBundle(String bundle) {
            this.bundle = bundle;
        }

        /**
         * Two VersionInfos are equal only when type, cid, bundle, bundleVersion and versionValue
         * all match. For example, a changed versionValue with the same cid compares unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof VersionInfo)) return false;
            VersionInfo v = (VersionInfo) o;
            return type == v.type && cid == v.cid && Objects.equals(bundle, v.bundle)
                    && Objects.equals(bundleVersion, v.bundleVersion) && Objects.equals(versionValue, v.versionValue);
        }

        /**
         * Hashes the same five fields equals compares, so equal infos hash alike in sets and maps.
         */
        @Override
        public int hashCode() {
            return Objects.hash(type, bundle, bundleVersion, cid, versionValue);
        }

        @Override
        public String toString() {
            // versionValue is left out of the text.
            return "VersionInfo{type=" + type + ", bundle=" + bundle + ", version=" + bundleVersion + ", cid=" + cid + "}";
        }
    }

    public static class VersionInfos {
        public List<VersionInfo> data;
    }
}
