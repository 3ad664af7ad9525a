/*
 * Mutable holder for a device rename: the new name plus its device and location parts, the
 * equipment id, and two platform ids. Two accessor pairs use shorter names than the fields they
 * touch.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

public class DeviceEditNameBean {
    private String equip_rename;
    private String equip_rename_device;
    private String equip_rename_location;
    private String iot_equip_id;
    private String iot_platform_id;
    private String skill_platform_id;

    /**
     * getEquip_id and setEquip_id work on iot_equip_id. Anything that reads fields by name, as
     * Gson does, sees the key iot_equip_id, not equip_id.
     */
    public String getEquip_id() {
        return this.iot_equip_id;
    }

    public String getEquip_rename() {
        return this.equip_rename;
    }

    public String getEquip_rename_device() {
        return this.equip_rename_device;
    }

    public String getEquip_rename_location() {
        return this.equip_rename_location;
    }

    /**
     * In the same way, getPlatform_id and setPlatform_id work on iot_platform_id, while
     * skill_platform_id keeps accessors that match its field name.
     */
    public String getPlatform_id() {
        return this.iot_platform_id;
    }

    public String getSkill_platform_id() {
        return this.skill_platform_id;
    }

    public void setEquip_id(String iot_equip_id) {
        this.iot_equip_id = iot_equip_id;
    }

    public void setEquip_rename(String equip_rename) {
        this.equip_rename = equip_rename;
    }

    public void setEquip_rename_device(String equip_rename_device) {
        this.equip_rename_device = equip_rename_device;
    }

    public void setEquip_rename_location(String equip_rename_location) {
        this.equip_rename_location = equip_rename_location;
    }

    public void setPlatform_id(String iot_platform_id) {
        this.iot_platform_id = iot_platform_id;
    }

    public void setSkill_platform_id(String skill_platform_id) {
        this.skill_platform_id = skill_platform_id;
    }
}
