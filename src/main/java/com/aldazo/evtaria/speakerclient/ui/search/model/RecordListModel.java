/*
 * Plain data holder pairing a keyword with an int recall_count; each field has a getter and a
 * setter with no checks.
 */
package com.aldazo.evtaria.speakerclient.ui.search.model;

public class RecordListModel {
    private String keyword;
    private int recall_count;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getRecall_count() {
        return recall_count;
    }

    public void setRecall_count(int recall_count) {
        this.recall_count = recall_count;
    }
}
