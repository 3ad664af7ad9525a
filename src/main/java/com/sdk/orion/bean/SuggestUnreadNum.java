/*
 * Holds one unread count as an int, which stays 0 when the value is absent.
 */
package com.sdk.orion.bean;

public class SuggestUnreadNum {

    private int unread_num;

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
