/*
 * Adapts an IInfocEnv to the support library's KSupportEnv.Environment by forwarding every getter
 * to the wrapped object. The env key and public data are exposed package-privately beside it.
 * getEnv builds a new anonymous Environment on each call. That Environment reads the wrapped env
 * on every lookup instead of capturing values, so anything the wrapped env computes at call time
 * is computed again each time.
 */
package com.aldazo.evtaria.speakerclient.report;

import com.cmcm.support.KSupportEnv;

public class InfocSupportHelper {

    /**
     * Set once in the constructor; every method here reads through it, so it must be non-null by
     * the time they are called.
     */
    private IInfocEnv mIInfocEnv;

    public InfocSupportHelper(final IInfocEnv iInfocEnv) {
        mIInfocEnv = iInfocEnv;
    }

    String getEnvKey() {
        return mIInfocEnv.getEnvKey();
    }

    String getPublicData() {
        return mIInfocEnv.getPublicData();
    }

    /**
     * Nothing is cached: each call returns a fresh adapter, and each of its getters calls
     * mIInfocEnv directly.
     */
    KSupportEnv.Environment getEnv() {
        return new KSupportEnv.Environment() {
            @Override
            public String getFmtAssetFileName() {
                return mIInfocEnv.getFmtAssetFileName();
            }

            @Override
            public String getCtrlAssetFileName() {
                return mIInfocEnv.getCtrlAssetFileName();
            }

            @Override
            public String getFmtDstFilePath() {
                return mIInfocEnv.getFmtDstFilePath();
            }

            @Override
            public String getCtrlDstFilePath() {
                return mIInfocEnv.getCtrlDstFilePath();
            }

            @Override
            public String getNativeLibPathName() {
                return mIInfocEnv.getNativeLibPathName();
            }

            @Override
            public String getCacheDirectoryName() {
                return mIInfocEnv.getCacheDirectoryName();
            }

            @Override
            public String getPreferenceConfigName() {
                return mIInfocEnv.getPreferenceConfigName();
            }

            @Override
            public int getMaxCacheCount() {
                return mIInfocEnv.getMaxCacheCount();
            }

            @Override
            public int getDeleteCacheNum() {
                return mIInfocEnv.getDeleteCacheNum();
            }

            @Override
            public int getIntervalWifiNet() {
                return mIInfocEnv.getIntervalWifiNet();
            }

            @Override
            public int getIntervalMobileNet() {
                return mIInfocEnv.getIntervalMobileNet();
            }

            @Override
            public String getClientVersion() {
                return mIInfocEnv.getClientVersion();
            }

            @Override
            public String getClientPrefix() {
                return mIInfocEnv.getClientPrefix();
            }
        };
    }
}
