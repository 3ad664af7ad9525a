package com.sylador.ting.android.framework.smartdevice.util;

import com.sylador.ting.android.framework.smartdevice.constants.UrlBleConnect;

/**
 * The speaker-cloud and passport addresses the device requests use (the same as UrlBleConnect's,
 * so speaker.cloud.url points them at a stand-in).
 */
public class UrlResolver {

    private static final UrlResolver INSTANCE = new UrlResolver();

    public static UrlResolver getInstance() {
        return INSTANCE;
    }

    public String getXMCenterInvoke() {
        return UrlBleConnect.getXMBaseUcenterInvikeUrl();
    }

    public String getXMDeviceCode() {
        return UrlBleConnect.getXMDeviceCode();
    }

    public String getXMRefreshToken() {
        return UrlBleConnect.getXMRefresgToken();
    }

    /** The third-party (audio platform) tokens the speaker cloud holds for the account. */
    public String getThirdInfo() {
        return com.sdk.orion.utils.Urls.getXMRefreshInfo();
    }

    /** The audio platform's VIP end time of a user (speaker cloud; the path is this project's own). */
    public String getXmVipTimeUrl() {
        return com.sdk.orion.utils.Urls.getBaseUrl() + "/xm/vip/time";
    }

    public String getSsoClientId() {
        return UrlBleConnect.getSsoClientId();
    }

    public String getSsoClientSecret() {
        return UrlBleConnect.getSsoClientSecret();
    }

    /** The children's machine help page for a failed step (the help type: 4 bind failed, 5 search failed, ...). */
    public String getXYNetworkFailUrl(int type) {
        return com.sylador.ting.android.framework.opensdk.constants.AppConstants.CHILD_STORY_HELP + "?type=" + type;
    }
}
