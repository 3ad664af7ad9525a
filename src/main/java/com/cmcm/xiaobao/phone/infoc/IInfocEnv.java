package com.cmcm.xiaobao.phone.infoc;

/** What the statistics (infoc) reporter needs to know about the app: key, public data, files and timings. */
public interface IInfocEnv {
    String getEnvKey();

    String getPublicData();

    String getFmtAssetFileName();

    String getCtrlAssetFileName();

    String getFmtDstFilePath();

    String getCtrlDstFilePath();

    String getNativeLibPathName();

    String getCacheDirectoryName();

    String getPreferenceConfigName();

    int getMaxCacheCount();

    int getDeleteCacheNum();

    int getIntervalWifiNet();

    int getIntervalMobileNet();

    String getClientVersion();

    String getClientPrefix();
}
