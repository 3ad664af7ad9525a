/*
 * Holds the JSON intent request body. setAction fills domain, english_domain, intent and source
 * from an IntentActions.Action, and setSlots installs slot data. Gson maps each field to a key
 * through @SerializedName or the field's own name.
 */
package com.aldazo.evtaria.speakerclient.m.data.net.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class IntentProtocol {
    /**
     * A single empty JsonObject is the default slots for every instance, so unset slots serialize
     * as {}; it must stay unmodified.
     */
    private static final JsonElement DEFAULT_SLOTS = new JsonObject();

    @SerializedName("domain")
    private String domain = "nonsense";
    @SerializedName("english_domain")
    private String english_domain = "nonsense";
    @SerializedName("source")
    public int source;
    /**
     * setAction leaves code untouched; the Action code goes to intentCode, which is serialized as
     * intent.
     */
    public String code;
    private JsonElement slots = DEFAULT_SLOTS;
    public String desc;
    @SerializedName("intent")
    public String intentCode;
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }

    public void setAction(IntentActions.Action action) {
        this.intentCode = action.code;
        this.domain = this.english_domain = action.domain;
        this.source = action.source;
    }

    public void setSlots(JsonElement slots) {
        // Null falls back to the default, so slots is never null. Gson skips null fields by
        // default, so without this fallback the slots key would be missing from the output.
        this.slots = slots == null? DEFAULT_SLOTS : slots;
    }

    @Override
    public String toString() {
        // The text entry prints the literal nonsense rather than a field, and desc is left out of
        // the output.
        return "IntentProtocol{" +
                "text='" + "nonsense" + '\'' +
                ", english_domain='" + english_domain + '\'' +
                ", domain='" + domain + '\'' +
                ", source='" + source + '\'' +
                ", code='" + code + '\'' +
                ", slots=" + slots +
                ", intentCode='" + intentCode + '\'' +
                ", data=" + data +
                '}';
    }

}
