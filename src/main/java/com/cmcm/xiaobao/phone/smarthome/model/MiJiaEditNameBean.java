/*
 * Mutable holder for renaming one device by iot_equip_id, with its location, current name and new
 * name. Each field has a getter and setter named after it, and nothing is checked or derived.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

public class MiJiaEditNameBean {
    private String iot_equip_id;
    private String iot_equip_location;
    private String iot_equip_name;
    private String iot_equip_rename;

    public String getIot_equip_id() {
        return this.iot_equip_id;
    }

    public String getIot_equip_location() {
        return this.iot_equip_location;
    }

    public String getIot_equip_name() {
        return this.iot_equip_name;
    }

    public String getIot_equip_rename() {
        return this.iot_equip_rename;
    }

    public void setIot_equip_id(String iot_equip_id) {
        this.iot_equip_id = iot_equip_id;
    }

    public void setIot_equip_location(String iot_equip_location) {
        this.iot_equip_location = iot_equip_location;
    }

    public void setIot_equip_name(String iot_equip_name) {
        this.iot_equip_name = iot_equip_name;
    }

    public void setIot_equip_rename(String iot_equip_rename) {
        this.iot_equip_rename = iot_equip_rename;
    }
}
