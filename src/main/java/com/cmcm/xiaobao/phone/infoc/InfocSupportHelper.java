/*
 * Adapts an IInfocEnv to what the support client needs. CmSupportWrapper.init keys its maps by
 * getEnvKey, and the client context built there calls getPublicData and getEnv through this
 * helper. Every method of the Environment returned by getEnv forwards to the wrapped IInfocEnv
 * when called, so values are read live rather than copied. The accessors are package-private, so
 * only classes in this package can read them.
 */
package com.cmcm.xiaobao.phone.infoc;

import com.cmcm.support.KSupportEnv;

public class InfocSupportHelper {
    private IInfocEnv mIInfocEnv;

    /**
     * env is not checked for null; a null env only fails when one of the getters is first called.
     */
    public InfocSupportHelper(IInfocEnv env) {
        mIInfocEnv = env;
    }

    String getEnvKey() {
        return mIInfocEnv.getEnvKey();
    }

    String getPublicData() {
        return mIInfocEnv.getPublicData();
    }

    /**
     * A new Environment object is created on every call, and none of its values are cached.
     */
    KSupportEnv.Environment getEnv() {
        KSupportEnv.Environment env = new KSupportEnv.Environment() {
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
        return env;
    }
}
