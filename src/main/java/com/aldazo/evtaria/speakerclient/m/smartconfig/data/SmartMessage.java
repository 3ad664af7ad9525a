/*
 * Immutable message that pairs a type string with a Gson JSON payload; the one-argument
 * constructor defaults the type to request, and toString builds its text form between
 * AppMethodBeat entry and exit calls.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.data;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@Keep
public class SmartMessage {
    final String type;
    final JsonElement data;

    public static final String TYPE_REQUEST = "request";
    public static final String TYPE_RESPONSE = "response";


    /**
     * Delegates with TYPE_REQUEST, so a message built from data alone is always a request.
     */
    public SmartMessage(JsonElement data) {
        this(TYPE_REQUEST,data);
    }

    public SmartMessage(String type, JsonElement data) {
        this.type = type;
        this.data = data;
    }

    public JsonElement getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(60258);
        final String description = "SmartMessage{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
        AppMethodBeat.o(60258);
        return description;
    }
}
