package com.sdk.orion.bean.XYOpenPlatform;

/**
 * A plain status answer of the speaker cloud: status "success" or another word, and a message
 * for the user when it failed.
 */
public class XYStatusBesn {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
