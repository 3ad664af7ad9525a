package com.sdk.orion.utils;

/**
 * One speaker-cloud call: the domain (service) and the intent code within it, and where it comes
 * from (source 2 = the phone app).
 */
public class Action {

    public final String domain;
    public final String code;
    public final int source;

    public Action(String domain, String code, int source) {
        this.domain = domain;
        this.code = code;
        this.source = source;
    }

    @Override
    public String toString() {
        return domain + "." + code;
    }
}
