/*
 * Holds an upgrade reply: a code string and an UpgradeSpeakerData with a date and a mark text.
 * Only the nested getters guard against null.
 */
package com.sdk.orion.bean;

/**
 * 升级接口返回数据bean
 */

public class UpgradeSpeakerResponseBean {

    /**
     * 升级类型
     */
    private String code;

    /**
     * 升级信息
     */
    private UpgradeSpeakerData data;

    public String getCode() {
        return this.code;
    }

    public UpgradeSpeakerData getData() {
        return this.data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(UpgradeSpeakerData data) {
        this.data = data;
    }

    public static class UpgradeSpeakerData {
        /**
         * 升级时间
         */
        private String date;

        /**
         * 升级信息
         */
        private String mark;

        public String getDate() {
            // Turns a missing value, from no setter call or from setDate(null), into an empty
            // string, so display code needs no null check. getMark does the same.
            return this.date != null ? this.date : "";
        }

        public String getMark() {
            return this.mark != null ? this.mark : "";
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
