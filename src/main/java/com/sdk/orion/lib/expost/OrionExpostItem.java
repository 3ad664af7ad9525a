package com.sdk.orion.lib.expost;

/**
 * One parcel in the delivery list: courier company and its code, status code, latest tracking
 * text, and its date and time.
 */
public class OrionExpostItem {

    private String company;
    private String cpCode;
    private String status;
    private String info;
    private String date;
    private String time;

    public String getCompany() {
        return company;
    }

    public String getCpCode() {
        return cpCode;
    }

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
