/*
 * Public-field holder for one VIP right: its id, title, icon URL and availability.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

public class SimpleVipRightGuideVo {
    public boolean available;
    public String iconUrl;
    public long rightId;
    public String title;
}
