/*
 * Pairs a list of BLFunctionBean buttons with one iot_equip_id, using snake_case field names;
 * @Keep stops a code shrinker from renaming or removing them.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BLFunctionList {
    private List<BLFunctionBean> button_list;
    private String iot_equip_id;

    /**
     * The list reference is stored as passed, not copied, so later changes made by the caller show
     * through getButton_list.
     */
    public BLFunctionList(List<BLFunctionBean> button_list, String iot_equip_id) {
        this.button_list = button_list;
        this.iot_equip_id = iot_equip_id;
    }

    public List<BLFunctionBean> getButton_list() {
        return this.button_list;
    }

    public String getIot_equip_id() {
        return this.iot_equip_id;
    }

    public void setButton_list(List<BLFunctionBean> button_list) {
        this.button_list = button_list;
    }

    public void setIot_equip_id(String iot_equip_id) {
        this.iot_equip_id = iot_equip_id;
    }
}
