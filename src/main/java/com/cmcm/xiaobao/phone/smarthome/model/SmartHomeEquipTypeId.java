/*
 * Pairs an equipment id with its type id, both set once in the constructor and exposed by no
 * accessor.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

public class SmartHomeEquipTypeId {
    private String iot_equip_id;
    private String iot_equip_type_id;

    public SmartHomeEquipTypeId(String iot_equip_id, String iot_equip_type_id) {
        this.iot_equip_id = iot_equip_id;
        this.iot_equip_type_id = iot_equip_type_id;
    }
}
