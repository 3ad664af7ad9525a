package com.sdk.orion.utils;

/**
 * Addresses of the speaker cloud. The system property speaker.cloud.url replaces the cloud's base
 * address (e.g. a stand-in on this machine); without it the SDK talks to its own host.
 */
public class Urls {

    private static final String[] BASE_URLS = {"http://api-test.speaker.example", "https://api.speaker.example",
            "https://api-pre.speaker.example"};

    public static String getBaseUrl() {
        String url = System.getProperty("speaker.cloud.url");
        if (url != null && !url.isEmpty()) return url;
        int env = Constant.getEnvironment();
        return BASE_URLS[env >= 0 && env < BASE_URLS.length ? env : 1];
    }

    /**
     * Picks the cloud environment: 0 test, 1 release, 2 pre-release.
     */
    public static void changeBaseUrl(int environment) {
        Constant.setEnvironment(environment);
    }

    /**
     * The speaker OTA API (ROM/APK versions of the speaker, min version). The system property
     * speaker.ota.speaker.url replaces it (e.g. a stand-in on this machine).
     */
    public static String getSpeakerOtaUrl() {
        String url = System.getProperty("speaker.ota.speaker.url");
        return url != null && !url.isEmpty() ? url : "https://api.speaker-ota.example/orionotaapi";
    }

    /** The speaker service API (e.g. upload signatures); the system property speaker.service.url replaces it. */
    public static String getSpeakerServiceUrl() {
        String url = System.getProperty("speaker.service.url");
        return url != null && !url.isEmpty() ? url : "https://api.speaker-service.example";
    }

    /** The XYOS intent endpoint: every intent call posts params, session and intent here. */
    public static String getXMBaseUcenterInvikeUrl() {
        return getBaseUrl() + "/intent/invoke";
    }

    public static String getUrl() {
        return getXMBaseUcenterInvikeUrl();
    }

    public static String getXYUrl() {
        return getBaseUrl() + "/h5/skill/detail";
    }

    public static String getAuthorize() {
        return getBaseUrl() + "/ucenter/oauth/authorize";
    }

    public static String getBindLogin() {
        return getBaseUrl() + "/ucenter/bind/login";
    }

    public static String getBindMuseLogin() {
        return getBaseUrl() + "/ucenter/bind/muse";
    }

    public static String getRefreshToken() {
        return getBaseUrl() + "/ucenter/oauth/refresh";
    }

    public static String getUserId() {
        return getBaseUrl() + "/ucenter/user/id";
    }

    public static String getWeiXinAuth() {
        return getBaseUrl() + "/ucenter/platform/weixin";
    }

    public static String getOrionPlatformInfoUrl() {
        return getBaseUrl() + "/ucenter/platform/info";
    }

    public static String getOrionPlatformLoginUrl() {
        return getBaseUrl() + "/ucenter/platform/login";
    }

    public static String getOrionPlatformRemoveUrl() {
        return getBaseUrl() + "/ucenter/platform/remove";
    }

    public static String getOrionQQNativeLoginUrl() {
        return getBaseUrl() + "/ucenter/platform/qq";
    }

    public static String getOrionPlatformAliPayUrl() {
        return getBaseUrl() + "/ucenter/platform/alipay";
    }

    public static String getSkillList() {
        return getBaseUrl() + "/skill/list";
    }

    public static String getSkillDetail() {
        return getBaseUrl() + "/skill/detail";
    }

    public static String getSmartHomeUrl() {
        return getBaseUrl() + "/h5/smarthome";
    }

    public static String getTaskUrl() {
        return getBaseUrl() + "/h5/task";
    }

    public static String getXMDeviceCode() {
        return getBaseUrl() + "/xm/device/code";
    }

    public static String getXMAppLogin() {
        return getBaseUrl() + "/xm/app/login";
    }

    public static String getXMThirdLogin() {
        return getBaseUrl() + "/xm/third/login";
    }

    public static String getXMRefresgToken() {
        return getBaseUrl() + "/xm/token/refresh";
    }

    public static String getXMRefreshInfo() {
        return getBaseUrl() + "/xm/token/info";
    }
}
