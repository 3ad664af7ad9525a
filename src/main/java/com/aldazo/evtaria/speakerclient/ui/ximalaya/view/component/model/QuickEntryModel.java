/*
 * Data holder for a quick-entry item. Its fields repeat BannerModel's id, name, native_type_id,
 * native_params, general_id, channel_id, position_number and status with the same types, with
 * image_url in place of picture_url. Getters return fields unchanged and setters store without
 * checks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class QuickEntryModel extends XimalayaResponse {
    /**
     * id, general_id and channel_id are long, and the remaining numbers are int.
     */
    private long id;
    private String name;
    private int native_type_id;
    /**
     * native_params is an opaque String that nothing here parses.
     */
    private String native_params;
    private long general_id;
    private long channel_id;
    private String image_url;
    private int position_number;
    /**
     * status is a boolean here, as in BannerModel, and stays false until set.
     */
    private boolean status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNative_type_id() {
        return native_type_id;
    }

    public void setNative_type_id(int native_type_id) {
        this.native_type_id = native_type_id;
    }

    public String getNative_params() {
        return native_params;
    }

    public void setNative_params(String native_params) {
        this.native_params = native_params;
    }

    public long getGeneral_id() {
        return general_id;
    }

    public void setGeneral_id(long general_id) {
        this.general_id = general_id;
    }

    public long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getPosition_number() {
        return position_number;
    }

    public void setPosition_number(int position_number) {
        this.position_number = position_number;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
