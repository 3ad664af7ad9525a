/*
 * Records whether the popup with a given id has already been shown for a given sn, using two key
 * fields and a boolean flag.
 */
package com.sdk.orion.bean;

public class OnStartPopupsBean {
    private String sn;
    private int id;
    private boolean isPopUped;

    /**
     * 对应的 sn号
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * 对应的ID
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 是否弹出过
     */
    public boolean isPopUped() {
        return isPopUped;
    }

    /**
     * The setter is named setPopUped while the getter is isPopUped. The flag starts false, so a
     * new record counts as not yet shown.
     */
    public void setPopUped(boolean popUped) {
        isPopUped = popUped;
    }
}
