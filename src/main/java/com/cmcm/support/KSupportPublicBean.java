package com.cmcm.support;

/**
 * Public fields sent with every record, as "key=value&..." text.
 */
public class KSupportPublicBean {
    private final String data;

    public KSupportPublicBean(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
