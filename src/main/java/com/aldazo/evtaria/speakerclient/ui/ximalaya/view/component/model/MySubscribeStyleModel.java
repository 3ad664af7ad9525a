/*
 * Data holder with two AlbumModel lists and a count, each behind a getter and setter that store
 * the value as given.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

public class MySubscribeStyleModel extends XimalayaResponse {
    private List<AlbumModel> sub_albums;

    private List<AlbumModel> default_albums;
    /**
     * his_sub_count is stored on its own and is not derived from either list, so it can differ
     * from their sizes.
     */
    private int his_sub_count;

    public List<AlbumModel> getSub_albums() {
        return sub_albums;
    }

    /**
     * Keeps the list passed in, not a copy.
     */
    public void setSub_albums(List<AlbumModel> sub_albums) {
        this.sub_albums = sub_albums;
    }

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

}
