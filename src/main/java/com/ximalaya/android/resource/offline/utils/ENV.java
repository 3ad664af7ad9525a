package com.ximalaya.android.resource.offline.utils;

/**
 * Server environment of the offline resources; its prefix keeps the database and directories of
 * each environment apart (see OfflineManager).
 */
public enum ENV {
    ONLINE(""), TEST("test_"), UAT("uat_");

    private final String prefix;

    ENV(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }
}
