/*
 * Wraps a single is_done flag, false until set through setIsDone.
 */
package com.sdk.orion.bean;

public class BeginnerClickFeedbackBean {
    private boolean is_done;

    public boolean isDone() {
        return is_done;
    }

    public void setIsDone(boolean is_done) {
        this.is_done = is_done;
    }
}
