package com.sdk.orion.ui.baselibrary.report;

/**
 * What the host tells the usage reporting about itself: version, names and places of its files,
 * cache limits and upload intervals, and the common fields of every report.
 */
public interface IInfocEnv {

    String getClientPrefix();

    String getCacheDirectoryName();

    String getCtrlAssetFileName();

    String getCtrlDstFilePath();

    String getFmtAssetFileName();

    String getFmtDstFilePath();

    String getEnvKey();

    String getClientVersion();

    String getPublicData();

    String getNativeLibPathName();

    int getDeleteCacheNum();

    int getMaxCacheCount();

    int getIntervalWifiNet();

    int getIntervalMobileNet();

    String getPreferenceConfigName();
}
