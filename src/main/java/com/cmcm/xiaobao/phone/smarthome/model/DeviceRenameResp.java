package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Rename choices for a device: common location words, type words for its kind and the type's
 * picture.
 */
@Keep
public class DeviceRenameResp {
    private List<String> common;
    private List<String> extra;
    public String type_img_url;

    public List<String> getCommon() {
        return common;
    }

    public List<String> getExtra() {
        return extra;
    }

    public void setExtra(List<String> extra) {
        this.extra = extra;
    }
}
