/*
 * Holds the is_bind flag and mi_device_id that Gson fills from server JSON; there are no setters.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

@Keep
public class BindState {
    private int is_bind;
    private String mi_device_id;

    public int getIs_bind() {
        return this.is_bind;
    }

    public String getMi_device_id() {
        return this.mi_device_id;
    }
}
