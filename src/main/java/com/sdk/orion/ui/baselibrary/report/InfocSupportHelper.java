/*
 * Adapts an IInfocEnv to the KSupportEnv.Environment interface and exposes two further values from
 * it. The helper keeps one IInfocEnv given at construction, and every getter, both on the returned
 * Environment and on the helper itself, forwards to it at call time instead of copying values.
 * Each method brackets its work with AppMethodBeat.i and AppMethodBeat.o calls that share one
 * numeric id, and each pair is closed before the method returns.
 */
package com.sdk.orion.ui.baselibrary.report;

import com.cmcm.support.KSupportEnv;
import com.cmcm.xiaobao.phone.infoc.IInfocEnv;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class InfocSupportHelper {

    /**
     * Holds the single source for every value this class hands out. It is set only in the
     * constructor and never null-checked, so a null here surfaces as a NullPointerException on the
     * first getter call, not at construction.
     */
    private IInfocEnv mIInfocEnv;

    public InfocSupportHelper(IInfocEnv iInfocEnv) {
        mIInfocEnv = iInfocEnv;
    }

    /**
     * Each call builds a fresh anonymous Environment that captures this helper, not the current
     * values. Its getters read mIInfocEnv each time they are called, so two environments from the
     * same helper always report identical data.
     */
    public KSupportEnv.Environment getEnv() {
        AppMethodBeat.i(72434);
        KSupportEnv.Environment environment = new KSupportEnv.Environment() {

            @Override
            public String getClientVersion() {
                // The i/o pair inside each getter is separate from the pair around getEnv, which
                // covers only building the object and not later getter calls.
                AppMethodBeat.i(72422);
                String clientVersion = mIInfocEnv.getClientVersion();
                AppMethodBeat.o(72422);
                return clientVersion;
            }

            @Override
            public String getPreferenceConfigName() {
                AppMethodBeat.i(72412);
                String preferenceConfigName = mIInfocEnv.getPreferenceConfigName();
                AppMethodBeat.o(72412);
                return preferenceConfigName;
            }

            @Override
            public String getCacheDirectoryName() {
                AppMethodBeat.i(72409);
                String cacheDirectoryName = mIInfocEnv.getCacheDirectoryName();
                AppMethodBeat.o(72409);
                return cacheDirectoryName;
            }

            @Override
            public String getFmtAssetFileName() {
                AppMethodBeat.i(72400);
                String fmtAssetFileName = mIInfocEnv.getFmtAssetFileName();
                AppMethodBeat.o(72400);
                return fmtAssetFileName;
            }

            @Override
            public String getFmtDstFilePath() {
                AppMethodBeat.i(72404);
                String fmtDstFilePath = mIInfocEnv.getFmtDstFilePath();
                AppMethodBeat.o(72404);
                return fmtDstFilePath;
            }

            @Override
            public String getCtrlAssetFileName() {
                AppMethodBeat.i(72402);
                String ctrlAssetFileName = mIInfocEnv.getCtrlAssetFileName();
                AppMethodBeat.o(72402);
                return ctrlAssetFileName;
            }

            @Override
            public String getCtrlDstFilePath() {
                AppMethodBeat.i(72405);
                String ctrlDstFilePath = mIInfocEnv.getCtrlDstFilePath();
                AppMethodBeat.o(72405);
                return ctrlDstFilePath;
            }

            @Override
            public String getNativeLibPathName() {
                AppMethodBeat.i(72407);
                String nativeLibPathName = mIInfocEnv.getNativeLibPathName();
                AppMethodBeat.o(72407);
                return nativeLibPathName;
            }

            @Override
            public int getMaxCacheCount() {
                AppMethodBeat.i(72415);
                // The int settings pass through unchanged: no range check is made, so zero or
                // negative counts and intervals reach the caller as the wrapped environment
                // returns them.
                int maxCacheCount = mIInfocEnv.getMaxCacheCount();
                AppMethodBeat.o(72415);
                return maxCacheCount;
            }

            @Override
            public int getDeleteCacheNum() {
                AppMethodBeat.i(72417);
                int deleteCacheNum = mIInfocEnv.getDeleteCacheNum();
                AppMethodBeat.o(72417);
                return deleteCacheNum;
            }

            @Override
            public int getIntervalWifiNet() {
                AppMethodBeat.i(72419);
                int intervalWifiNet = mIInfocEnv.getIntervalWifiNet();
                AppMethodBeat.o(72419);
                return intervalWifiNet;
            }

            @Override
            public int getIntervalMobileNet() {
                AppMethodBeat.i(72420);
                int intervalMobileNet = mIInfocEnv.getIntervalMobileNet();
                AppMethodBeat.o(72420);
                return intervalMobileNet;
            }

            @Override
            public String getClientPrefix() {
                AppMethodBeat.i(72425);
                String clientPrefix = mIInfocEnv.getClientPrefix();
                AppMethodBeat.o(72425);
                return clientPrefix;
            }
        };
        // Closes the bracket opened at the top of getEnv before the new object is returned.
        AppMethodBeat.o(72434);
        return environment;
    }

    /**
     * The env key and public data are not part of the Environment interface, so callers read them
     * from the helper directly; both also forward straight to the wrapped environment.
     */
    public String getEnvKey() {
        AppMethodBeat.i(72431);
        String envKey = mIInfocEnv.getEnvKey();
        AppMethodBeat.o(72431);
        return envKey;
    }

    public String getPublicData() {
        AppMethodBeat.i(72432);
        String publicData = mIInfocEnv.getPublicData();
        AppMethodBeat.o(72432);
        return publicData;
    }
}
