/*
 * Data holder shaped like MySubscribeStyleModel and sharing its default_albums and his_sub_count.
 * Its history list his_albums holds PlayHistoryModel entries instead of AlbumModel.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class PlayHistoryStyleModel extends XimalayaResponse {
    private List<AlbumModel> default_albums;
    /**
     * Stored separately, so it need not equal the size of either list.
     */
    private int his_sub_count;
    private List<PlayHistoryModel> his_albums;

    public List<AlbumModel> getDefault_albums() {
        return default_albums;
    }

    public void setDefault_albums(List<AlbumModel> default_albums) {
        this.default_albums = default_albums;
    }

    public int getHis_sub_count() {
        return his_sub_count;
    }

    public void setHis_sub_count(int his_sub_count) {
        this.his_sub_count = his_sub_count;
    }

    public List<PlayHistoryModel> getHis_albums() {
        return his_albums;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through here.
     */
    public void setHis_albums(List<PlayHistoryModel> his_albums) {
        this.his_albums = his_albums;
    }
}
