/*
 * Holds a result string, a message and a list of WakeWordBean items, with SUCCESS and FAIL as the
 * result strings to compare rst against.
 */
package com.sdk.orion.bean;

import java.io.Serializable;
import java.util.List;

public class WakeWordCheckBean implements Serializable {

    public static final String SUCCESS = "SUCC";
    public static final String FAIL = "FAIL";

    /**
     * rst, rst_msg and list have no setters, so they stay null unless written by field access.
     * Writing SUCCESS.equals(getRst()) avoids dereferencing a null rst.
     */
    private String rst;
    private String rst_msg;
    private List<WakeWordBean> list;

    public List<WakeWordBean> getList() {
        return list;
    }

    public String getRst() {
        return rst;
    }

    public String getRst_msg() {
        return rst_msg;
    }

    //列表项
    public static class WakeWordBean implements Serializable {

        private boolean isSelect;
        private String wake_word;
        private String wake_word_speaker;
        private String wake_word_spelling;

        public String getWake_word() {
            return wake_word;
        }

        public String getWake_word_speaker() {
            return wake_word_speaker;
        }

        public String getWake_word_spelling() {
            return wake_word_spelling;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}
