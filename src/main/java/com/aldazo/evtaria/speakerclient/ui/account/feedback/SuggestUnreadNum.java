/*
 * Holds a single unread count, shaped like the JSON in its field comment; the count is zero until
 * set.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

/**
 * SuggestUnreadNum
 * 未读意见反馈数目
 *
 */
public class SuggestUnreadNum {

    /**
     * {"unread_num":2}
     */

    private int unread_num;

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

}
