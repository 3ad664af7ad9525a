/*
 * Pairs an integer bind flag with a skill platform id, and adds a boolean view of the flag.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

@Keep
public class SmartBindState {
    private int is_bind;
    private String skill_platform_id;

    /**
     * Only exactly 1 counts as bound: 0, 2 and -1 all give false, and an is_bind left unset stays
     * 0.
     */
    public boolean isBound() {
        return this.is_bind == 1;
    }

    public int getIs_bind() {
        return this.is_bind;
    }

    public String getSkill_platform_id() {
        return this.skill_platform_id;
    }

    public void setIs_bind(int is_bind) {
        this.is_bind = is_bind;
    }

    public void setSkill_platform_id(String skill_platform_id) {
        this.skill_platform_id = skill_platform_id;
    }
}
