package com.sdk.orion.bean;

import java.util.ArrayList;

/**
 * The EQ lessons skill's page: its title, banner and detail page, and the lessons (topics) with
 * their sessions, price and whether the user paid.
 */
public class EQDetailBean {
    public EQDetailData data;

    public static class EQDetailData {
        public String title;
        public String banner;
        public EQDetailPage details;
        public ArrayList<EQDetailTopic> intro = new ArrayList<>();
        /** The group the page opens expanded (the lesson under way); set by the presenter. */
        public int extandGroup;
    }

    public static class EQDetailPage {
        public String h5_url;
    }

    public static class EQDetailTopic {
        public String title;
        /** What to say to the speaker to start the lesson. */
        public String command;
        /** "finish", "underway" or "not_started". */
        public String status;
        /** 1 when the lesson is paid for. */
        public int topic_pay;
        public String price;
        public String productNo;
        public ArrayList<EQDetailSession> sessions = new ArrayList<>();
    }

    public static class EQDetailSession {
        public String title;
        /** Row kind in the list: 1 the lesson's command, 2 a session, 3 the pay button. */
        public int type = 2;
        /** Length in seconds. */
        public int duration;
        /** "0" when the session is free. */
        public String need_to_pay;
        public String status;
    }
}
