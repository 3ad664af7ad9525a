/*
 * Reports whether interests have been set and a text to show; the flag is false and the text null
 * until their setters run.
 */
package com.sdk.orion.bean;

public class BeginnerSetBean {
    private boolean is_interest_set;
    private String show_text;

    public boolean isInterestSet() {
        return is_interest_set;
    }

    public void setIsInterestSet(boolean is_interest_set) {
        this.is_interest_set = is_interest_set;
    }

    public String getShowText() {
        return show_text;
    }

    public void setShowText(String show_text) {
        this.show_text = show_text;
    }
}
