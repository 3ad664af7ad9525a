/*
 * Wraps a single skill_platform_id string; PlantFormAuthTypes carries a list of the same kind of
 * id.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

public class PlantFormAuthType {
    private String skill_platform_id;

    public PlantFormAuthType(String skill_platform_id) {
        this.skill_platform_id = skill_platform_id;
    }

    public String getSkill_platform_id() {
        return this.skill_platform_id;
    }

    public void setSkill_platform_id(String skill_platform_id) {
        this.skill_platform_id = skill_platform_id;
    }
}
