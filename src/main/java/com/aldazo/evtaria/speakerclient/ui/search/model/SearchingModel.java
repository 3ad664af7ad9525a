/*
 * Holds one search response: an album count, a record count, a category id, a type code, the query
 * text q, and one list each of album and record results. Every field is set and read only through
 * its plain getter and setter, with no checks.
 */
package com.aldazo.evtaria.speakerclient.ui.search.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class SearchingModel extends XimalayaResponse {

    /**
     * The counts are separate fields; nothing here keeps them equal to the sizes of album_list or
     * record_list.
     */
    private int album_count;
    private int category_id;
    private String q;
    private int record_count;
    private int type;
    /**
     * Both lists stay null until their setters are called, and the getters return the stored list
     * reference itself.
     */
    private List<AlbumListModel> album_list;
    private List<RecordListModel> record_list;

    public int getAlbum_count() {
        return album_count;
    }

    public void setAlbum_count(int album_count) {
        this.album_count = album_count;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public int getRecord_count() {
        return record_count;
    }

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AlbumListModel> getAlbum_list() {
        return album_list;
    }

    public void setAlbum_list(List<AlbumListModel> album_list) {
        this.album_list = album_list;
    }

    public List<RecordListModel> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(List<RecordListModel> record_list) {
        this.record_list = record_list;
    }


}
