/*
 * Describes one available upgrade. Every String getter here returns "" in place of null, so
 * callers can use the results without null checks. getCode converts the stored code string to an
 * int only when it is read.
 */
package com.sdk.orion.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SpeakerUpgradeBean {
    private String app_version;
    /**
     * The code is held as a String, as received, and is parsed only inside getCode.
     */
    private String code;
    private String desc;
    private boolean forced_update;
    private String hash_code;
    private String min_version_apk;
    private String min_version_rom;
    private String os_version;
    private String update_desc;
    private String url;


    public String getApp_version() {
        return app_version == null ? "" : app_version;
    }

    /**
     * This parses the code with Integer.parseInt and returns 0 when parsing throws, after printing
     * the stack trace. "42" gives 42 and "-3" gives -3. null, "4.2", "abc" and "3000000000" (too
     * large for an int) all throw and give 0. So 0 is returned both for a real code of 0 and for a
     * failed parse.
     */
    public int getCode() {
        AppMethodBeat.i(65660);
        int i = 0;
        try {
            i = Integer.parseInt(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(65660);
        return i;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getHash_code() {
        return hash_code == null ? "" : hash_code;
    }

    public String getMin_version_apk() {
        return min_version_apk == null ? "" : min_version_apk;
    }

    public String getMin_version_rom() {
        return min_version_rom == null ? "" : min_version_rom;
    }

    public String getOs_version() {
        return os_version == null ? "" : os_version;
    }

    public String getUpdate_desc() {
        return update_desc == null ? "" : update_desc;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * forced_update is a primitive, so a missing value reads as false.
     */
    public boolean isForced_update() {
        return forced_update;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForced_update(boolean forced_update) {
        this.forced_update = forced_update;
    }

    public void setHash_code(String hash_code) {
        this.hash_code = hash_code;
    }

    public void setMin_version_apk(String min_version_apk) {
        this.min_version_apk = min_version_apk;
    }

    public void setMin_version_rom(String min_version_rom) {
        this.min_version_rom = min_version_rom;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
