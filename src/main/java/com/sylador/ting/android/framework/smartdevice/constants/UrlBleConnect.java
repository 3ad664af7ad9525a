package com.sylador.ting.android.framework.smartdevice.constants;

import com.aldazo.evtaria.xmlogin.constants.AppConfig2;
import com.sdk.orion.utils.Urls;

/**
 * Addresses and keys of the device-setup requests: the speaker cloud's (from the SDK's Urls, so
 * speaker.cloud.url points them at a stand-in) and the passport's SSO code exchange.
 */
public class UrlBleConnect {

    public static String getXMBaseUcenterInvikeUrl() {
        return Urls.getXMBaseUcenterInvikeUrl();
    }

    public static String getXMDeviceCode() {
        return Urls.getXMDeviceCode();
    }

    public static String getXMAppLogin() {
        return Urls.getXMAppLogin();
    }

    public static String getXMRefresgToken() {
        return Urls.getXMRefresgToken();
    }

    public static String getSsoCodeUrl() {
        return AppConfig2.getTokenExchangeUrl();
    }

    public static String getSsoClientId() {
        return AppConfig2.getInstance().getClientId();
    }

    public static String getSsoClientSecret() {
        return AppConfig2.getInstance().getAppSecret();
    }

    /** The app's debug switch: production (true) or pre-release servers for the SDK's Urls these addresses come from. */
    public static void setEnvironment(boolean isDefault) {
        Urls.changeBaseUrl(isDefault ? 1 : 2);
    }
}
