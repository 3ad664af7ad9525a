/*
 * Holds a single read flag, shaped like the JSON in its field comment, with a getter and setter.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

/**
 * 提交意见已读
 *
 */
public class SuggestRead {

    /**
     * {"is_read":true}
     */

    private boolean is_read;

    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }
}
