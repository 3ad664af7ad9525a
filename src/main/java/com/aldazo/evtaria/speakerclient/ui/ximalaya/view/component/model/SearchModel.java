/*
 * Serializable data holder with an id, a placeholder string, a boolean is_normal_type flag, and
 * category, channel and general ids, all behind plain getters and setters with no checks.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Changing the fields
 * or non-private methods breaks reading older serialized copies.
 */
public class SearchModel extends XimalayaResponse implements Serializable {

    private long id;
    private boolean is_normal_type;
    private String placeholder;
    /**
     * category_id is int, while channel_id and general_id are long.
     */
    private int category_id;
    private long channel_id;
    private long general_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isIs_normal_type() {
        return is_normal_type;
    }

    public void setIs_normal_type(boolean is_normal_type) {
        this.is_normal_type = is_normal_type;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(long channel_id) {
        this.channel_id = channel_id;
    }

    public long getGeneral_id() {
        return general_id;
    }

    public void setGeneral_id(long general_id) {
        this.general_id = general_id;
    }
}
