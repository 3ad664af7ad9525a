package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import java.util.List;

/**
 * The list and page info stay null until set, so a caller may get null rather than an empty list
 * or default paging.
 */
public class SuggestInfos {

    private List<SuggestInfo> suggest_list;
    private PageInfo page_info;

    public List<SuggestInfo> getSuggestList() {
        return suggest_list;
    }

    public void setSuggestList(List<SuggestInfo> suggestList) {
        this.suggest_list = suggestList;
    }

    public PageInfo getPageInfo() {
        return page_info;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.page_info = pageInfo;
    }


    /**
     * The adapter reads only element 0 of both suggests and replys, so each list must hold at
     * least one entry.
     */
    public static class SuggestInfo {
        private List<Suggests> suggests;
        private List<Replys> replys;

        public void setSuggests(List<Suggests> suggests) {
            this.suggests = suggests;
        }

        public List<Suggests> getSuggests() {
            return this.suggests;
        }

        public void setReplys(List<Replys> replys) {
            this.replys = replys;
        }

        public List<Replys> getReplys() {
            return this.replys;
        }
    }


    public static class PageInfo {
        private int page_size;
        private int total;

        public int getPage_size() {
            return this.page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public int getTotal() {
            return this.total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class SuggestList {
        private List<SuggestInfo> suggestInfo;

        public List<SuggestInfo> getSuggestInfo() {
            return suggestInfo;
        }

        public void setSuggestInfo(List<SuggestInfo> suggestInfo) {
            this.suggestInfo = suggestInfo;
        }
    }

    /**
     * reply_status is read by the adapter as 1 = reply not yet read and 2 = reply read. Any other
     * value shows no dot and makes the expand button do nothing.
     */
    public static class Suggests {

        private int suggest_id;
        private String suggest_content;
        private int reply_status;
        /**
         * Seconds, not milliseconds: the adapter multiplies by 1000 before formatting.
         */
        private long create_dt;

        public void setSuggest_id(int suggest_id) {
            this.suggest_id = suggest_id;
        }

        public int getSuggest_id() {
            return suggest_id;
        }

        public void setSuggest_content(String suggest_content) {
            this.suggest_content = suggest_content;
        }

        public String getSuggest_content() {
            return suggest_content;
        }

        public void setReply_status(int reply_status) {
            this.reply_status = reply_status;
        }

        public int getReply_status() {
            return reply_status;
        }

        public void setCreate_dt(long create_dt) {
            this.create_dt = create_dt;
        }

        public long getCreate_dt() {
            return create_dt;
        }
    }

    public static class Replys {

        private String reply_content;
        private long create_dt;

        public String getReply_content() {
            return reply_content;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public void setCreate_dt(long create_dt) {
            this.create_dt = create_dt;
        }

        public long getCreate_dt() {
            return create_dt;
        }
    }
}
