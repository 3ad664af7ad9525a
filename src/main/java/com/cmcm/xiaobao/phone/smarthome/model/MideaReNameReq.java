/*
 * Wraps one equipment type id, which is set only in the constructor.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

public class MideaReNameReq {
    private String sh_equip_type_id;

    /**
     * The argument goes into the field sh_equip_type_id, and getEquipTypeId is its only reader.
     */
    public MideaReNameReq(String equip_type_id) {
        this.sh_equip_type_id = equip_type_id;
    }

    public String getEquipTypeId() {
        return this.sh_equip_type_id;
    }
}
