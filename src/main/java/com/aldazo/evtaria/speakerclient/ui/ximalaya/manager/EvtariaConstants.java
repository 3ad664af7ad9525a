/*
 * Holds shared static values for this package: event names used for click and view tracking, page
 * addresses for album pay, member pay, member index and the VIP H5 page, plus two small mutable
 * boolean holders.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

public class EvtariaConstants {
    public static int defaultValue = 1;
    public static String eventName = "event";
    public static String pageClickEvent = "xyPageClick";
    public static String viewItemEvent = "xyViewItem";
    public static String categoryPageClickEvent = "xyCategoryPageClick";
    public static String albumPayUrl = "https://www.ximalaya.com/albumpay";
    public static String memberPayUrl = "https://www.ximalaya.com/albumdetail/memberpay";
    /**
     * Computed once when the class initializes. It reads the content.url system property, falls
     * back to a built-in host if that property is unset, and appends the member index path.
     */
    public static String memberIndexUrl = System.getProperty("content.url", "http://speaker.example") + "/member/index.html";
    public static String vipH5Url = "https://speaker.example/vip/h5/v2/#/";

    /**
     * A mutable boolean box that code can share by reference and flip after creation.
     */
    public static class BooleanFlagHolder {
        public boolean flag = false;

        public BooleanFlagHolder(boolean value) {
            this.flag = value;
        }
    }

    /**
     * A separate mutable boolean box that behaves the same as BooleanFlagHolder.
     */
    public static class ToggleFlagHolder {
        public boolean flag = false;

        public ToggleFlagHolder(boolean value) {
            this.flag = value;
        }
    }
}
