/*
 * Wraps a list of skill platform id strings under the field name skill_platform_ids; the
 * constructor and setter keep the caller's list itself rather than a copy.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import java.util.List;

public class PlantFormAuthTypes {
    private List<String> skill_platform_ids;

    public PlantFormAuthTypes(List<String> skill_platform_ids) {
        this.skill_platform_ids = skill_platform_ids;
    }

    public List<String> getSkill_platform_ids() {
        return this.skill_platform_ids;
    }

    public void setSkill_platform_ids(List<String> skill_platform_ids) {
        this.skill_platform_ids = skill_platform_ids;
    }
}
