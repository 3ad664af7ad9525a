/*
 * Holds the description of one speaker device, filled either from JSON by Gson or by one of two
 * constructors that cover different groups of fields. Fields marked with @SerializedName accept
 * both a camelCase and a snake_case key when read. The first constructor fills the account and
 * version fields, including the timestamps. The second fills the firmware-side fields and the
 * update ids. AttrBean carries image strings and Ability carries int feature switches, and
 * toString flattens everything into one string.
 */
package com.sdk.orion.bean;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

/**
 * 当前在使用的设备信息
 */
public class SpeakerInfo implements Serializable {
    @SerializedName(value = "osClientId", alternate = {"client_id"})
    public String osClientId;
    @SerializedName(value = "productId", alternate = {"product_id"})
    public String productId;
    public int uid;
    public String appVersion;//当前设备使用APP的版本号
    public String sysVersion;//当前设备使用系统的版本号
    @SerializedName(value = "speakerId", alternate = {"speaker_id"})
    public String speakerId;
    /**
     * The trailing comment describes speakerVersion, on the next line, not the annotation itself.
     */
    @SerializedName(value = "speakerVersion", alternate = {"speaker_version"})//设备使用的具体speaker的版本号
    public String speakerVersion;
    @SerializedName(value = "romVersion", alternate = {"rom_version"})
    public String romVersion;
    public String name;
    public String mac;
    public String sn;
    public String ssid;
    /**
     * status, createdAt and updatedAt are set only by the first constructor or by deserialization;
     * the second constructor leaves them at 0.
     */
    public int status;
    public int createdAt;
    public int updatedAt;
    /**
     * Neither constructor sets this flag, so it stays false unless the JSON carries is_ws_version
     * or code assigns it directly.
     */
    public boolean is_ws_version;

    /**
     * This field and the four below it (speakerDeviceId through osVersion) are filled only by the
     * second constructor; an instance built with the first one holds null here.
     */
    public String speakerDeviceId;
    public String version;  //sdk需要的固件版本
    public String model;    //sdk需要的固件model
    public String imei;    //sdk需要的固件imei（固件UUID）
    public String osVersion;

    /**
     * Both update ids start as "", so an instance from the first constructor holds "" rather than
     * null. The second constructor copies its arguments as given, so a null passed there replaces
     * the default.
     */
    public String updateClientId = ""; //不要赋值成null
    public String updateChannelId = "";

    /**
     * 产品名称
     */
    @SerializedName(value = "productName", alternate = {"product_name"})
    public String productName;


    /**
     * Copies fifteen account and version values. The firmware fields stay null, the update ids
     * keep "", and productName, attr, ability and is_ws_version keep their defaults.
     */
    public SpeakerInfo(String osClientId, String productId, int uid, String appVersion, String sysVersion, String speakerId, String speakerVersion, String romVersion, String name, String mac, String sn, String ssid, int status, int createdAt, int updatedAt) {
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
     * Sets the four shared identity fields (speakerId, name, sn, ssid) plus the firmware fields.
     * osClientId, productId, the version strings and uid stay null or 0.
     */
    public SpeakerInfo(String speakerId, String name, String sn, String ssid, String speakerDeviceId, String version, String model, String imei, String osVersion, String updateClientId, String updateChannelId) {
        this.speakerId = speakerId;
        this.name = name;
        this.sn = sn;
        this.ssid = ssid;

        this.speakerDeviceId = speakerDeviceId;
        this.version = version;
        this.model = model;
        this.imei = imei;
        this.osVersion = osVersion;
        this.updateClientId = updateClientId;
        this.updateChannelId = updateChannelId;
    }

    /**
     * This field is public and also has a getter and setter, which read and write this same field;
     * it stays null until JSON or a caller supplies it.
     */
    public AttrBean attr;

    public AttrBean getAttr() {
        return attr;
    }

    public void setAttr(AttrBean attr) {
        this.attr = attr;
    }

    public static class AttrBean implements Serializable {
        /** 闹钟背景图 */
        private String alarm_bg;
        /** 头像 */
        private String avatar;
        /** 正常态图标 */
        private String icon;
        /** 选中态图标 */
        private String selected_icon;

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

    /**
     * 能力开关
     */
    public Ability ability;

    /**
     * Each switch is a plain int. This class gives no meaning to its values, and a switch missing
     * from the JSON stays 0.
     */
    public static class Ability implements Serializable {
        /** 避免误唤醒(闹钟) */
        public int showAvoidWakeup;
        /** 形象(闹钟) */
        public int showCharacter;
        /** 儿童模式 */
        public int showChildMode;
        /** 闹钟,自定义唤醒词 */
        public int showCustomWakeupWord;
        /** 闹钟,每小时报时 */
        public int showEveryHourAlarm;
        /** 闹钟,节假日 */
        public int showHolidayAlarm;
        /** 亲子互动时光(启动画面) */
        public int showParentChildHima;
        /** 智能家居入口 */
        public int showSmartHome;
        /** 视频电话 */
        public int showVideoCall;
        /** 闹钟,工作日 */
        public int showWorkDayAlarm;

        public int getShowAvoidWakeup() {
            return showAvoidWakeup;
        }

        public int getShowCharacter() {
            return showCharacter;
        }

        public int getShowChildMode() {
            return showChildMode;
        }

        public int getShowCustomWakeupWord() {
            return showCustomWakeupWord;
        }

        public int getShowEveryHourAlarm() {
            return showEveryHourAlarm;
        }

        public int getShowHolidayAlarm() {
            return showHolidayAlarm;
        }

        public int getShowParentChildHima() {
            return showParentChildHima;
        }

        public int getShowSmartHome() {
            return showSmartHome;
        }

        public int getShowVideoCall() {
            return showVideoCall;
        }

        public int getShowWorkDayAlarm() {
            return showWorkDayAlarm;
        }

        public void setShowAvoidWakeup(int showAvoidWakeup) {
            this.showAvoidWakeup = showAvoidWakeup;
        }

        public void setShowCharacter(int showCharacter) {
            this.showCharacter = showCharacter;
        }

        public void setShowChildMode(int showChildMode) {
            this.showChildMode = showChildMode;
        }

        public void setShowCustomWakeupWord(int showCustomWakeupWord) {
            this.showCustomWakeupWord = showCustomWakeupWord;
        }

        public void setShowEveryHourAlarm(int showEveryHourAlarm) {
            this.showEveryHourAlarm = showEveryHourAlarm;
        }

        public void setShowHolidayAlarm(int showHolidayAlarm) {
            this.showHolidayAlarm = showHolidayAlarm;
        }

        public void setShowParentChildHima(int showParentChildHima) {
            this.showParentChildHima = showParentChildHima;
        }

        public void setShowSmartHome(int showSmartHome) {
            this.showSmartHome = showSmartHome;
        }

        public void setShowVideoCall(int showVideoCall) {
            this.showVideoCall = showVideoCall;
        }

        public void setShowWorkDayAlarm(int showWorkDayAlarm) {
            this.showWorkDayAlarm = showWorkDayAlarm;
        }
    }

    /**
     * AppMethodBeat.i and AppMethodBeat.o receive the same id around the string build. attr and
     * ability print through their own toString, which neither nested class overrides, so they
     * appear as class name and hash code, or as "null".
     */
    @Override
    public String toString() {
        AppMethodBeat.i(65516);
        String description = "SpeakerInfo{" +
                "osClientId='" + osClientId + '\'' +
                ", productId='" + productId + '\'' +
                ", uid=" + uid +
                ", appVersion='" + appVersion + '\'' +
                ", sysVersion='" + sysVersion + '\'' +
                ", speakerId='" + speakerId + '\'' +
                ", speakerVersion='" + speakerVersion + '\'' +
                ", romVersion='" + romVersion + '\'' +
                ", name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", sn='" + sn + '\'' +
                ", ssid='" + ssid + '\'' +
                ", status=" + status +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", is_ws_version=" + is_ws_version +
                ", speakerDeviceId='" + speakerDeviceId + '\'' +
                ", version='" + version + '\'' +
                ", model='" + model + '\'' +
                ", imei='" + imei + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", updateClientId='" + updateClientId + '\'' +
                ", updateChannelId='" + updateChannelId + '\'' +
                ", productName='" + productName + '\'' +
                ", attr=" + attr +
                ", ability=" + ability +
                '}';
        AppMethodBeat.o(65516);
        return description;
    }
}
