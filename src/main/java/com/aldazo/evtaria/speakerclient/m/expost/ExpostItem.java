package com.aldazo.evtaria.speakerclient.m.expost;

/** One parcel of the parcel list (read with Gson from the cloud's data_list): carrier, state, last event. */
public class ExpostItem {
    private String company;
    private String cpCode;
    private String status;
    private String info;
    private String date;
    private String time;

    /** carrier name */
    public String getCompany() {
        return company;
    }

    /** carrier code, e.g. "ZTO" */
    public String getCpCode() {
        return cpCode;
    }

    /** state code, e.g. "CONSIGN" */
    public String getStatus() {
        return status;
    }

    /** text of the latest tracking event */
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
