package com.cmcm.xiaobao.phone.smarthome.model;

import androidx.annotation.Keep;

/**
 * One learned infrared button of a Broadlink device: its id, shown name and the function code it
 * is configured to send (null while not configured).
 */
@Keep
public class BLFunctionBean {
    private String id;
    private String name;
    private String function;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
