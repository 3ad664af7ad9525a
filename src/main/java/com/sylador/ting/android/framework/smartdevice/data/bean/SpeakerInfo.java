/*
 * Describes one speaker device through public fields that Gson can fill from JSON, with five
 * fields accepting either a camelCase or a snake_case key. The two constructors fill different,
 * overlapping subsets, so which fields are set depends on which one built the object. The nested
 * AttrBean holds four strings and is Serializable so the whole object, attr included, can be
 * written by Java serialization.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpeakerInfo implements Serializable {
    /**
     * On reading JSON, Gson accepts "speakerId" or "speaker_id"; on writing it uses the value name
     * "speakerId".
     */
    @SerializedName(value = "speakerId", alternate = {"speaker_id"})
    public String speakerId;
    public String name;
    public String mac;
    public String sn;
    public String ssid;
    public String speakerDeviceId;
    public String version;
    public String model;
    public String imei;
    @SerializedName(value = "osClientId", alternate = {"client_id"})
    public String osClientId;
    @SerializedName(value = "productId", alternate = {"product_id"})
    public String productId;
    public String osVersion;
    public int uid;
    @SerializedName(value = "productName", alternate = {"product_name"})
    public String productName;
    public String appVersion;
    public String sysVersion;
    @SerializedName(value = "speakerVersion", alternate = {"speaker_version"})
    public String speakerVersion;
    @SerializedName(value = "romVersion", alternate = {"rom_version"})
    public String romVersion;
    /**
     * Initialized to "" here, but the first constructor overwrites both with its arguments, and
     * Gson may build instances without running these initializers because there is no no-argument
     * constructor, so null is still possible.
     */
    public String updateClientId = "";
    public String updateChannelId = "";
    public int status;

    public AttrBean attr;

    /**
     * Both timestamps are plain ints, 0 when absent.
     */
    public int createdAt;
    public int updatedAt;

    /**
     * Sets the device-side fields; osClientId, productId, uid, mac, productName, the app, system,
     * speaker and rom versions, status, attr and both timestamps keep their defaults.
     */
    public SpeakerInfo(String speakerId,
                       String name,
                       String sn,
                       String ssid,
                       String speakerDeviceId,
                       String version,
                       String model,
                       String imei,
                       String osVersion,
                       String update_client_id,
                       String update_channel_id) {
        this.speakerId = speakerId;
        this.name = name;
        this.sn = sn;
        this.ssid = ssid;
        this.speakerDeviceId = speakerDeviceId;
        this.version = version;
        this.model = model;
        this.imei = imei;
        this.osVersion = osVersion;
        // The snake_case parameters land in the camelCase fields.
        this.updateClientId = update_client_id;
        this.updateChannelId = update_channel_id;

    }

    /**
     * Sets the account-side fields; speakerDeviceId, version, model, imei, osVersion, productName
     * and attr stay null, and the two update ids keep "".
     */
    public SpeakerInfo(String osClientId,
                       String productId,
                       int uid,
                       String appVersion,
                       String sysVersion,
                       String speakerId,
                       String speakerVersion,
                       String romVersion,
                       String name,
                       String mac,
                       String sn,
                       String ssid,
                       int status,
                       int createdAt,
                       int updatedAt) {
        this.osClientId = osClientId;
        this.productId = productId;
        this.uid = uid;
        this.appVersion = appVersion;
        this.sysVersion = sysVersion;
        this.speakerId = speakerId;
        this.speakerVersion = speakerVersion;
        this.romVersion = romVersion;
        this.name = name;
        this.mac = mac;
        this.sn = sn;
        this.ssid = ssid;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Null unless set here or present in the JSON.
     */
    public AttrBean getAttr() {
        return attr;
    }

    public void setAttr(AttrBean attr) {
        this.attr = attr;
    }

    public static class AttrBean implements Serializable {
        private String icon;
        private String selected_icon;
        private String alarm_bg;
        private String avatar;

        public String getAlarm_bg() {
            return alarm_bg;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIcon() {
            return icon;
        }

        public String getSelected_icon() {
            return selected_icon;
        }

        public void setAlarm_bg(String alarm_bg) {
            this.alarm_bg = alarm_bg;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setSelected_icon(String selected_icon) {
            this.selected_icon = selected_icon;
        }

    }
}
