/*
 * Holds one done flag, false until setIsDone is called, and reads it back through isDone.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

public class BeginnerClickFeedbackBean {
    private boolean is_done;

    public boolean isDone() {
        return is_done;
    }

    public void setIsDone(boolean is_done) {
        this.is_done = is_done;
    }
}
