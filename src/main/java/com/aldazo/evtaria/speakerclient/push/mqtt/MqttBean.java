/*
 * Gson-mapped body of an MQTT business message, holding an action name, its key and a free-form
 * JSON value, with a toString for logging.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @desc mqtt业务数据体
 */
public class MqttBean {

    @SerializedName("action")
    private String action;

    @SerializedName("actionKey")
    private String actionKey;

    /**
     * Kept as a raw JsonElement so a value of any JSON shape maps without a fixed type.
     */
    @SerializedName("value")
    private JsonElement value;

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(65433);
        String description = "MQTTBean{"
                + "action='" + action + '\'' +
                ", actionKey='" + actionKey + '\'' +
                ", value=" + value + '}';
        AppMethodBeat.o(65433);
        return description;
    }
}
