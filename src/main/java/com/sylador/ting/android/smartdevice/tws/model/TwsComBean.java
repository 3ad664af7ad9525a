/*
 * Reads a boolean completion flag from JSON, where Gson maps the key is_done onto isDone.
 */
package com.sylador.ting.android.smartdevice.tws.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TwsComBean {
    @SerializedName("is_done")
    private boolean isDone;

    public boolean isDone() {
        return isDone;
    }
}
