package com.sylador.ting.android.smartdevice.tws;

import android.text.TextUtils;

import com.sylador.ting.android.smartdevice.tws.model.HeadsetVersionType;
import com.sylador.ting.android.smartdevice.tws.model.TWSOtaVersionInfo;
import com.sylador.ting.android.smartdevice.tws.util.TWSVersionUtils;

/**
 * One connection's firmware state: the two ears' serial numbers and versions, and the cloud's
 * answer for the lower version. The ear behind is upgraded first; with both behind, two passes.
 */
class TWSOTAHelper {
    private String mLeftSn;
    private String mRightSn;
    private String mLeftVersion;
    private String mRightVersion;
    private boolean isConnectedLeft;
    private TWSOtaVersionInfo mOtaVersionInfo;

    void setFirmwareSn(String leftSn, String rightSn) {
        mLeftSn = leftSn;
        mRightSn = rightSn;
    }

    void setConnectedLeft(boolean connectedLeft) {
        isConnectedLeft = connectedLeft;
    }

    void setFirmwareVersion(String leftVersion, String rightVersion) {
        mLeftVersion = leftVersion;
        mRightVersion = rightVersion;
    }

    /** The left ear is behind the right one. */
    boolean isLeftLowVersion() {
        return mLeftVersion != null && mRightVersion != null && TWSVersionUtils.compareVersion(mLeftVersion, mRightVersion) < 0;
    }

    /** The lower of the two versions (the one the cloud is asked about); either when one is unknown. */
    String getLocalVersion() {
        if (mLeftVersion == null || mRightVersion == null) {
            return mLeftVersion != null ? mLeftVersion : mRightVersion;
        }
        return isLeftLowVersion() ? mLeftVersion : mRightVersion;
    }

    /** The serial number of the ear with the lower version; with equal versions, the connected ear's. */
    String getSn() {
        if (mLeftVersion != null && mRightVersion != null && TWSVersionUtils.compareVersion(mLeftVersion, mRightVersion) != 0) {
            return isLeftLowVersion() ? mLeftSn : mRightSn;
        }
        return isConnectedLeft ? mLeftSn : mRightSn;
    }

    void setTWSOtaVersionInfo(TWSOtaVersionInfo info) {
        mOtaVersionInfo = info;
    }

    TWSOtaVersionInfo getTWSOtaVersionInfo() {
        return mOtaVersionInfo;
    }

    /** The cloud has a newer firmware than the lower ear's. */
    boolean isNeedOta() {
        return mOtaVersionInfo != null && mOtaVersionInfo.isNeed_upgrade() && !TextUtils.isEmpty(getServerVersion());
    }

    String getServerVersion() {
        return mOtaVersionInfo == null ? null : mOtaVersionInfo.getTo_version();
    }

    String getOtaUpgradeDesc() {
        return mOtaVersionInfo == null ? null : mOtaVersionInfo.getUpgrade_desc();
    }

    HeadsetVersionType getHeadsetVersionType() {
        if (mLeftVersion != null && mRightVersion != null && TWSVersionUtils.compareVersion(mLeftVersion, mRightVersion) != 0) {
            return HeadsetVersionType.HIGH_LOW;
        }
        return isNeedOta() ? HeadsetVersionType.DOUBLE_LOW : HeadsetVersionType.DOUBLE_HIGH;
    }

    /** Upgrade passes: one for the ear behind, two when both are behind the cloud, none otherwise. */
    int getNeedOTATimes() {
        switch (getHeadsetVersionType()) {
            case HIGH_LOW:
                return 1;
            case DOUBLE_LOW:
                return 2;
            default:
                return 0;
        }
    }
}
