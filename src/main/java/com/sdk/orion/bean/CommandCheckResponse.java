package com.sdk.orion.bean;

/**
 * Answer of a command-word check: status true when the word is free, else text says why.
 */
public class CommandCheckResponse {

    private boolean status;
    private String text;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
