/*
 * Holds a list of IoT platform ids as strings under the field name iot_platform_ids. @Keep stops a
 * shrinker from renaming it, and the list is kept by reference.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PlatformIds {
    private List<String> iot_platform_ids;

    public PlatformIds(List<String> platformIds) {
        this.iot_platform_ids = platformIds;
    }

    public List<String> getIot_platform_ids() {
        return this.iot_platform_ids;
    }

    public void setIot_platform_ids(List<String> platformIds) {
        this.iot_platform_ids = platformIds;
    }
}
