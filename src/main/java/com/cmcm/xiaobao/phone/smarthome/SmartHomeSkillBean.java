/*
 * Holds one smart-home skill id; @Keep stops code shrinking from removing or renaming it.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.annotation.Keep;

@Keep
public class SmartHomeSkillBean {
    private String sh_id;

    public String getSh_id() {
        return sh_id;
    }

    public void setSh_id(String sh_id) {
        this.sh_id = sh_id;
    }
}
