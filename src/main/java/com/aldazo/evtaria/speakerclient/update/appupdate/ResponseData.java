/*
 * Holds the fields of the app-update check answer. The fields have only getters, so Gson fills
 * them by writing fields directly. Any field absent from the answer stays null, or false for
 * forced_update.
 */
package com.aldazo.evtaria.speakerclient.update.appupdate;

/** Answer of the app-update check (otaapi check/updateApp), read with Gson. */
public class ResponseData {
    private String code;
    private String update_desc;
    private String url;
    private String app_version;
    private String showVersion;
    private String hash_code;
    /**
     * A primitive, so a missing or null value in the answer reads as false.
     */
    private boolean forced_update;

    public String getCode() {
        return code;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public String getUrl() {
        return url;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getShowVersion() {
        return showVersion;
    }

    public String getHash_code() {
        return hash_code;
    }

    public boolean getForced_update() {
        return forced_update;
    }
}
