/*
 * Holds one is_feedback flag, false until set, which is_feedback() reads and setIs_feedback
 * writes.
 */
package com.sdk.orion.bean;

public class FeedBackOptionResponseBean {

    private boolean is_feedback;

    public boolean is_feedback() {
        return is_feedback;
    }

    public void setIs_feedback(boolean is_feedback) {
        this.is_feedback = is_feedback;
    }
}
