/*
 * Holds the page tag of a pending popup request, which FireworkManager checks and marks active.
 */
package com.ximalaya.ting.android.firework;

public class FireworkRequest {
    public String tag;


    public void setActive(boolean active) {
        throw null;
    }

    public boolean matchesTag(String pageTag) {
        throw null;
    }
}
