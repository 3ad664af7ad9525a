/*
 * Carries an equipment type, location and action set once in the constructor; the private fields
 * have no accessors, so they are read only by reflection.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

public class BLFeedback {
    private String equip_type;
    private String location;
    private String action;

    public BLFeedback(String equipType, String location, String action) {
        this.equip_type = equipType;
        this.location = location;
        this.action = action;
    }
}
