/*
 * Holds three client secret strings that Gson maps from JSON keys containing dots, which cannot be
 * Java identifiers, so each field carries an explicit serialized name.
 */
package com.sdk.orion.bean;

import com.google.gson.annotations.SerializedName;

public class ClientSecretBean {

    /**
     * Gson uses the annotation's name, not the field name, so renaming the field keeps the JSON
     * key while editing this string changes it.
     */
    @SerializedName("os.client.000001")
    private String OsClient000001;
    @SerializedName("os.client.000030")
    private String OsClient000030;
    @SerializedName("os.client.andlink")
    private String OsClientAndlink;

    public String getOsClient000001() {
        return OsClient000001;
    }

    public void setOsClient000001(String OsClient000001) {
        this.OsClient000001 = OsClient000001;
    }

    public String getOsClient000030() {
        return OsClient000030;
    }

    public void setOsClient000030(String OsClient000030) {
        this.OsClient000030 = OsClient000030;
    }

    public String getOsClientAndlink() {
        return OsClientAndlink;
    }

    public void setOsClientAndlink(String OsClientAndlink) {
        this.OsClientAndlink = OsClientAndlink;
    }
}
