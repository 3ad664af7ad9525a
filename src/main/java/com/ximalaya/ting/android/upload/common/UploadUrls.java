/*
 * Builds endpoint URLs for upload tokens, stat reports, block creation and file assembly, and
 * rewrites hosts for a chosen environment. Token and stat URLs start from a base URL read from a
 * system property. Block and file URLs use a caller-given host when it is non-empty and fall back
 * to that base otherwise. Every base URL passes through applyEnvironmentHost, which reads the
 * static environment field, so changing that field affects all URLs built afterwards.
 */
package com.ximalaya.ting.android.upload.common;

import android.net.Uri;
import android.text.TextUtils;

public final class UploadUrls {

    /**
     * 1 leaves every URL untouched; 4 and 6 select the test and uat host prefixes.
     */
    public static int environment = 1;

    public static boolean debugEnabled = false;

    public static String getStatBlockUrl() {
        return getBaseUrl() + "clamper-token/stat/block";
    }

    public static String getStatFileUrl() {
        return getBaseUrl() + "clamper-token/stat/file";
    }

    public static String getUploadTokenUrl() {
        return getBaseUrl() + "clamper-token/token/upload";
    }

    private static String getBaseUrl() {
        // The setting upload.url points the upload service elsewhere (a local stand-in).
        return applyEnvironmentHost(System.getProperty("upload.url", "http://upload.storage.example/"));
    }

    public static String getMkblkUrl(String host) {
        return getHostUrl(host) + "clamper-server/mkblk/";
    }

    public static String buildMkfileUrl(String host, long fileSize, String suffix) {
        return String.format(getHostUrl(host) + "clamper-server/mkfile/%d/ext/%s/", fileSize, suffix);
    }

    private static String getHostUrl(String host) {
        if (!TextUtils.isEmpty(host)) {
            return "http://" + host + "/";
        }
        return getBaseUrl();
    }

    public static String buildVideoMkfileUrl(String host, long fileSize, String suffix) {
        return String.format(getHostUrl(host) + "clamper-server/mkfile/video/%d/ext/%s/", fileSize, suffix);
    }

    /**
     * use to switch host for different environment
     */
    public static String applyEnvironmentHost(String originUrl) {
        // Environment 1 returns before any parsing, so production URLs are never rewritten.
        if (1 == UploadUrls.environment) {
            return originUrl;
        }

        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }

        String[] hostPart = null;
        String host = null;
        try {
            // If the URL has no host, split throws on null and is caught, leaving hostPart null so
            // the URL is returned unchanged.
            host = Uri.parse(originUrl).getHost();
            hostPart = host.split("\\.");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hostPart != null) {
            // Example with environment 4: site.com becomes test.site.com, while a single-part host
            // falls through unchanged.
            if (hostPart.length == 2) {
                // host without subdomain: put the prefix in front
                return originUrl.replaceFirst(host, getEnvironmentPrefix() + "." + host);
            } else if (hostPart.length >= 3) {
                // put the prefix before the second-level domain
                String domain = hostPart[hostPart.length - 2];
                // Example with environment 4: up.site.com splits into three parts, domain is site,
                // and the host becomes up.test.site.com.
                String replaceDomain = host.replace(domain, getEnvironmentPrefix() + "." + domain);
                return originUrl.replaceFirst(host, replaceDomain);
            }
        }
        return originUrl;
    }

    /**
     * use to switch host for different environment
     */
    public static String getEnvironmentPrefix() {
        // Only 4 and 6 give a prefix; 1 and every other value give an empty string.
        if (1 == UploadUrls.environment) {
            return "";
        } else if (4 == UploadUrls.environment) {
            return "test";
        } else if (6 == UploadUrls.environment) {
            return "uat";
        } else {
            return "";
        }
    }
}
