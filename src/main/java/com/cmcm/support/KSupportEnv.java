package com.cmcm.support;

/**
 * Settings of one reporting environment: asset and destination names of the format/control
 * files, the cache folder and its limits, upload intervals and the client's version and prefix.
 */
public class KSupportEnv {

    public abstract static class Environment {
        public abstract String getFmtAssetFileName();

        public abstract String getCtrlAssetFileName();

        public abstract String getFmtDstFilePath();

        public abstract String getCtrlDstFilePath();

        public abstract String getNativeLibPathName();

        public abstract String getCacheDirectoryName();

        public abstract String getPreferenceConfigName();

        public abstract int getMaxCacheCount();

        public abstract int getDeleteCacheNum();

        public abstract int getIntervalWifiNet();

        public abstract int getIntervalMobileNet();

        public abstract String getClientVersion();

        public abstract String getClientPrefix();
    }
}
