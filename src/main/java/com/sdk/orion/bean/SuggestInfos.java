/*
 * Models one page of feedback: page_info gives the page size and total, and suggest_list holds
 * SuggestInfo entries, each pairing a list of suggests with a list of replys. The getters and
 * setters use camelCase names while the fields keep snake_case names, and Gson binds by the field
 * names. SuggestList is a separate wrapper around a SuggestInfo list under the key suggestInfo;
 * SuggestInfos itself does not use it.
 */
package com.sdk.orion.bean;

import java.util.List;

public class SuggestInfos {

    private PageInfo page_info;
    private List<SuggestInfo> suggest_list;



    public PageInfo getPageInfo() {
        return page_info;
    }

    public List<SuggestInfo> getSuggestList() {
        return suggest_list;
    }

    public void setPageInfo(PageInfo page_info) {
        this.page_info = page_info;
    }

    public void setSuggestList(List<SuggestInfo> suggest_list) {
        this.suggest_list = suggest_list;
    }

    /**
     * Both lists stay null when the JSON lacks them. The getters return the stored lists as they
     * are, and they are not replaced with empty lists.
     */
    public static class SuggestInfo {
        private List<Replys> replys;
        private List<Suggests> suggests;

        public List<Replys> getReplys() {
            return replys;
        }

        public List<Suggests> getSuggests() {
            return suggests;
        }

        public void setReplys(List<Replys> replys) {
            this.replys = replys;
        }

        public void setSuggests(List<Suggests> suggests) {
            this.suggests = suggests;
        }
    }

    public static class Replys {
        /**
         * The time value is kept as a long with no conversion in this class.
         */
        private long create_dt;
        private String reply_content;

        public long getCreate_dt() {
            return create_dt;
        }

        public String getReply_content() {
            return reply_content;
        }

        public void setCreate_dt(long create_dt) {
            this.create_dt = create_dt;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

    }

    public static class Suggests {
        private long create_dt;
        /**
         * reply_status is a raw int; this class attaches no meaning to its values.
         */
        private int reply_status;
        private String suggest_content;
        private int suggest_id;

        public long getCreate_dt() {
            return create_dt;
        }

        public int getReply_status() {
            return reply_status;
        }

        public String getSuggest_content() {
            return suggest_content;
        }

        public int getSuggest_id() {
            return suggest_id;
        }

        public void setCreate_dt(long create_dt) {
            this.create_dt = create_dt;
        }

        public void setReply_status(int reply_status) {
            this.reply_status = reply_status;
        }

        public void setSuggest_content(String suggest_content) {
            this.suggest_content = suggest_content;
        }

        public void setSuggest_id(int suggest_id) {
            this.suggest_id = suggest_id;
        }
    }

    /**
     * SuggestList holds its list under the camelCase key suggestInfo, unlike the snake_case keys
     * used elsewhere in this file.
     */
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
     * PageInfo carries only the raw numbers; no page count is derived here, and a page_size of 0
     * is passed through unchanged.
     */
    public static class PageInfo {
        private int page_size;
        private int total;

        public int getPage_size() {
            return page_size;
        }

        public int getTotal() {
            return total;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
