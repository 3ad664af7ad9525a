/*
 * Builds the H5 page URLs for the task, wallet, inviting-friends, withdraw and shop pages by
 * appending a fixed path to a base URL chosen from Constant.getEnvironment(). It also tests
 * whether a URL belongs to the robot or music pages. Every getter and both checks call
 * getBaseTaskUrl anew, so each result follows the environment value at the moment of the call.
 */
package com.sdk.orion.ui.baselibrary.web;

import com.sdk.orion.utils.Constant;

public class TaskUrls {

    public static final String HTTPS_PROTOCOL = "https://";
    public static final String HTTP_PROTOCOL = "http://";
    public static final String AI_CHAIN_HOST_NAME = "h5.sample-host.example/aichain";
    public static final String AI_CHAIN_ENV_NAME_DEBUG = "/dev";
    public static final String AI_CHAIN_VERSION_DEBUG = "/2.5.0";
    public static final String AI_CHAIN_ENV_NAME_PRE = "/stage";
    public static final String AI_CHAIN_VERSION_PRE = "/2.5.0";
    public static final String AI_CHAIN_ENV_NAME_RELEASE = "/master";
    public static final String AI_CHAIN_VERSION_RELEASE = "/2.5.0";

    /**
     * True when the URL starts with the robot or music path of the current base; a null url throws
     * NullPointerException from startsWith.
     */
    public static boolean isNoneBackUrl(String url) {
        return isRobot(url) || isMusic(url);
    }

    private static boolean isRobot(String url) {
        String tmpUrl = getBaseTaskUrl() + "/robot";
        // A plain prefix match, so any longer path that begins with base + "/robot" also counts.
        return url.startsWith(tmpUrl);
    }

    private static boolean isMusic(String url) {
        String tmpUrl = getBaseTaskUrl() + "/music";
        return url.startsWith(tmpUrl);
    }

    public static String getTaskUrl() {
        return getBaseTaskUrl() + "/task";
    }

    public static String getWalletUrl() {
        return getBaseTaskUrl() + "/wallet";
    }

    public static String getInvitingFriendsUrl() {
        return getBaseTaskUrl() + "/invitingFriends";
    }

    public static String getWithdrawUrl() {
        return getBaseTaskUrl() + "/withdrawCash";
    }

    public static String getShopUrl() {
        return getBaseTaskUrl() + "/shop";
    }

    /**
     * Environment 1 gives https with /stage/2.5.0, 2 gives https with /master/2.5.0, and 0 gives
     * plain http with /dev/2.5.0. Any other value falls back to the https /master form.
     */
    public static String getBaseTaskUrl() {
        String url;

        if (Constant.getEnvironment() == 1) {
            url = HTTPS_PROTOCOL + AI_CHAIN_HOST_NAME + AI_CHAIN_ENV_NAME_PRE + AI_CHAIN_VERSION_PRE;
        } else if (Constant.getEnvironment() == 2) {
            url = HTTPS_PROTOCOL + AI_CHAIN_HOST_NAME + AI_CHAIN_ENV_NAME_RELEASE + AI_CHAIN_VERSION_RELEASE;
        } else if (Constant.getEnvironment() == 0) {
            url = HTTP_PROTOCOL + AI_CHAIN_HOST_NAME + AI_CHAIN_ENV_NAME_DEBUG + AI_CHAIN_VERSION_DEBUG;
        } else {
            url = HTTPS_PROTOCOL + AI_CHAIN_HOST_NAME + AI_CHAIN_ENV_NAME_RELEASE + AI_CHAIN_VERSION_RELEASE;
        }

        return url;
    }
}
