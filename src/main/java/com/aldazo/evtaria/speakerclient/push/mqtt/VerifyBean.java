/*
 * Gson-serializable holder for a single verify time, written under the JSON key verify_time.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import com.google.gson.annotations.SerializedName;

public class VerifyBean {

    @SerializedName("verify_time")
    private long verifyTime;

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

}
