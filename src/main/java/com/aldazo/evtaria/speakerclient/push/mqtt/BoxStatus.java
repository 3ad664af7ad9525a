/*
 * Gson-mapped status report of the speaker box. It carries the device id, network, volume,
 * Bluetooth and microphone states, plus a control action, an ops value, an action key and an
 * ActionVod block that describes the media item. The constructor fills action, ops, actionVod and
 * actionKey, so a report built in code serializes them as "", "0", an empty object and "" instead
 * of leaving them out. The nested annotation types only document the expected codes; nothing
 * checks them at run time.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class BoxStatus {
    private static final String TAG = "BoxStatus";

    @SerializedName("speaker_device_id")
    private String deviceId;

    @SerializedName("network_status")
    private String networkStatus;

    /**
     * Reads the volume_status key. The JSON key volume maps to volumeValue below, not to this
     * field.
     */
    @SerializedName("volume_status")
    private String volume;

    @SerializedName("bluetooth_status")
    private String bluetoothStatus;

    @SerializedName("mic_status")
    private String micStatus;

    @SerializedName("volume")
    private String volumeValue;

    @SerializedName("action")
    @InverseControlAction
    private String action;

    @SerializedName("ops")
    private String ops;

    @SerializedName("action_vod")
    private ActionVod actionVod;

    @SerializedName("action_key")
    private String actionKey;

    /**
     * Gson calls this no-arg constructor when parsing as well, so these four defaults also remain
     * whenever the incoming JSON lacks their keys. Every other field starts null.
     */
    public BoxStatus() {
        AppMethodBeat.i(65425);
        action = "";
        ops = "0";
        actionVod = new ActionVod();
        actionKey = "";
        AppMethodBeat.o(65425);
    }

    public String getAction() {
        return action;
    }

    public String getActionKey() {
        return actionKey;
    }

    public ActionVod getActionVod() {
        return actionVod;
    }

    public String getBluetoothStatus() {
        return bluetoothStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMicStatus() {
        return micStatus;
    }

    public String getNetworkStatus() {
        return networkStatus;
    }

    public String getOps() {
        return ops;
    }

    public String getVolume() {
        return volume;
    }

    public String getVolumeValue() {
        return volumeValue;
    }

    /**
     * Unlike setActionKey, this setter stores null as given, and Gson then leaves action out when
     * serializing.
     */
    public void setAction(@InverseControlAction String action) {
        this.action = action;
    }

    /**
     * Null is turned into "", so this setter never stores null. The other setters store null
     * unchanged.
     */
    public void setActionKey(String actionKey) {
        if (actionKey == null) {
            actionKey = "";
        }
        this.actionKey = actionKey;
    }

    public void setActionVod(ActionVod actionVod) {
        this.actionVod = actionVod;
    }

    public void setBluetoothStatus(String bluetoothStatus) {
        this.bluetoothStatus = bluetoothStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMicStatus(String micStatus) {
        this.micStatus = micStatus;
    }

    public void setNetworkStatus(String networkStatus) {
        this.networkStatus = networkStatus;
    }

    public void setOps(String ops) {
        this.ops = ops;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setVolumeValue(String volumeValue) {
        this.volumeValue = volumeValue;
    }

    /**
     * String codes for the action field. CLASS retention keeps the annotation in class files, but
     * it cannot be read through reflection at run time.
     */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    public @interface InverseControlAction {
        String PAUSE = "0";
        String PLAY = "1";

        /**
         * 调节音量
         */
        String VOLUME_CHANGE = "2";

        /**
         * 播放相关
         */
        String PLAY_FORWARD_OR_BACKWARD_RELATIVELY = "3";

        /**
         * DEFAULT is "-1", while the constructor starts action at "", so a fresh BoxStatus does
         * not hold this code.
         */
        String DEFAULT = "-1";
    }


    /**
     * These constants are ints while bluetoothStatus is a String, so they must be converted before
     * comparing; for example, String.valueOf(CONNECTED) gives "1".
     */
    @Documented
    @Retention(RetentionPolicy.CLASS)
    public @interface BluetoothStatus {
        int CONNECTED = 1;
        int DISCONNECTED = 0;
        int PLAYING = 2;
    }

    /**
     * actionVod prints through its own toString, so the output nests ActionVod{...} inside quotes.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(65431);
        String description = "BoxStatus{" +
                "deviceId='" + deviceId + '\'' +
                ", networkStatus='" + networkStatus + '\'' +
                ", volume='" + volume + '\'' +
                ", bluetoothStatus='" + bluetoothStatus + '\'' +
                ", micStatus='" + micStatus + '\'' +
                ", volumeValue='" + volumeValue + '\'' +
                ", action='" + action + '\'' +
                ", ops='" + ops + '\'' +
                ", ActionVod='" + actionVod + '\'' +
                ", ActionKey='" + actionKey + '\'' +
                '}';
        AppMethodBeat.o(65431);
        return description;
    }

    /**
     * Media descriptor sent under action_vod. All of its fields start null, and Gson omits null
     * fields when serializing by default.
     */
    @Keep
    public static class ActionVod {
        @SerializedName("album_id")
        private String albumId;

        @SerializedName("album_title")
        private String albumTitle;

        @SerializedName("track_id")
        private String trackId;

        @SerializedName("source")
        private String source;

        @SerializedName("track")
        private String track;

        @SerializedName("domain")
        private String domain;

        @SerializedName("artist")
        private String artist;

        @SerializedName("bg_img_small")
        private String bgImgSmall;

        /**
         * The Java name keeps the JSON key's underscore, and its accessors getSub_source and
         * setSub_source follow it.
         */
        @SerializedName("sub_source")
        private String sub_source;

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumTitle() {
            return albumTitle;
        }

        public String getArtist() {
            return artist;
        }

        public String getBgImgSmall() {
            return bgImgSmall;
        }

        public String getDomain() {
            return domain;
        }

        public String getSource() {
            return source;
        }

        public String getSub_source() {
            return sub_source;
        }

        public String getTrack() {
            return track;
        }

        public String getTrackId() {
            return trackId;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setAlbumTitle(String albumTitle) {
            this.albumTitle = albumTitle;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public void setBgImgSmall(String bgImgSmall) {
            this.bgImgSmall = bgImgSmall;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSub_source(String sub_source) {
            this.sub_source = sub_source;
        }

        public void setTrack(String track) {
            this.track = track;
        }

        public void setTrackId(String trackId) {
            this.trackId = trackId;
        }

        /**
         * Every field is printed, including nulls as "null", which makes it handy for logging a
         * whole report.
         */
        @Override
        public String toString() {
            AppMethodBeat.i(65395);
            String description = "ActionVod{" +
                    "albumId='" + albumId + '\'' +
                    ", albumTitle='" + albumTitle + '\'' +
                    ", trackId='" + trackId + '\'' +
                    ", source='" + source + '\'' +
                    ", track='" + track + '\'' +
                    ", domain='" + domain + '\'' +
                    ", artist='" + artist + '\'' +
                    ", bgImgSmall='" + bgImgSmall + '\'' +
                    ", sub_source='" + sub_source + '\'' +
                    '}';
            AppMethodBeat.o(65395);
            return description;
        }
    }
}
