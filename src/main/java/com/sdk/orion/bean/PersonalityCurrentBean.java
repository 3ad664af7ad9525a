/*
 * Wraps the current personality in info, together with a request_id, an in-progress flag, and a
 * result code and description. rst_code and rst_desc have getters but no setters, so code that
 * builds this object directly cannot set them.
 */
package com.sdk.orion.bean;

public class PersonalityCurrentBean {
    private boolean in_progress;
    private String rst_desc;
    private String rst_code;
    private PersonalityBean info;
    private long request_id;

    public String getRstDesc() {
        return rst_desc;
    }

    public String getRstCode() {
        return rst_code;
    }

    public PersonalityBean getInfo() {
        return info;
    }

    public void setInfo(PersonalityBean info) {
        this.info = info;
    }

    public void setRequestId(long request_id) {
        this.request_id = request_id;
    }

    public long getRequestId() {
        return this.request_id;
    }

    public void setInProgress(boolean in_progress) {
        this.in_progress = in_progress;
    }

    public boolean isInProgress() {
        return in_progress;
    }
}
