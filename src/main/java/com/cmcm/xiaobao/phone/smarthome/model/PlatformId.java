/*
 * Wraps one iot_platform_id as an int, unlike PlatformIds, which holds the ids as strings; @Keep
 * preserves the field name.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

@Keep
public class PlatformId {
    private int iot_platform_id;

    public PlatformId(int platformId) {
        this.iot_platform_id = platformId;
    }

    public int getIot_platform_id() {
        return this.iot_platform_id;
    }

    public void setIot_platform_id(int platformId) {
        this.iot_platform_id = platformId;
    }
}
