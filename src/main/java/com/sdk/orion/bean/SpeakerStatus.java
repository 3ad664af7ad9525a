/*
 * Holds a fixed snapshot of a speaker's state: five int status codes, a volume, a tip, an action
 * key and action, and the item being played in ActionInfo. The constructor sets every final field
 * once. The is* methods turn the status codes into booleans, each with its own rule. equals and
 * hashCode cover every final field and pass action_vod on to ActionInfo's value-based versions, so
 * two snapshots with the same contents match. cmd_list, the one non-final field, takes no part in
 * either.
 */
package com.sdk.orion.bean;

import com.google.gson.JsonElement;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

public class SpeakerStatus implements Serializable {
    public final String tip;
    public final int onlineStatus;//在线
    public final int networkStatus;//网络连接状态
    public final int volumeStatus;//声音情况
    public final int bluetoothStatus;//蓝牙情况
    public final int micStatus;//mic的状态
    public final String action_key;
    public final String action;
    public final int volume;

    public final ActionInfo action_vod;

    /**
     * Describes the item being played with nine final strings; equals and hashCode both cover all
     * nine, so two instances with identical strings are interchangeable as map keys.
     */
    public static class ActionInfo {
        public final String domain;
        public final String album_id;
        public final String album_title;
        public final String track_id;
        public final String source;
        public final String track;
        public final String artist;
        public final String bg_img_small;
        public final String sub_source;


        public ActionInfo(String domain, String album_id, String album_title, String track_id, String source, String track, String artist, String bg_img_small, String sub_source) {
            this.domain = domain;
            this.album_id = album_id;
            this.album_title = album_title;
            this.track_id = track_id;
            this.source = source;
            this.track = track;
            this.artist = artist;
            this.bg_img_small = bg_img_small;
            this.sub_source = sub_source;
        }


        /**
         * Every early return calls AppMethodBeat.o before returning, so the pair stays balanced on
         * all exits.
         */
        @Override
        public boolean equals(Object o) {
            AppMethodBeat.i(65543);
            if (this == o) {
                AppMethodBeat.o(65543);
                return true;
            }

            // This check compares exact classes, so an instance of a subclass never equals an
            // ActionInfo. SpeakerStatus.equals uses instanceof instead.
            if (o == null || ActionInfo.class != o.getClass()) {
                AppMethodBeat.o(65543);
                return false;
            }

            ActionInfo that = (ActionInfo) o;

            // Each comparison treats two null fields as equal and a null against a non-null as
            // different.
            if (domain != null ? !domain.equals(that.domain) : that.domain != null) {
                AppMethodBeat.o(65543);
                return false;
            }
            if (album_id != null ? !album_id.equals(that.album_id) : that.album_id != null) {
                AppMethodBeat.o(65543);
                return false;
            }
            if (album_title != null ? !album_title.equals(that.album_title) : that.album_title != null) {
                AppMethodBeat.o(65543);
                return false;
            }
            if (track_id != null ? !track_id.equals(that.track_id) : that.track_id != null) {
                AppMethodBeat.o(65543);
                return false;
            }
            if (source != null ? !source.equals(that.source) : that.source != null) {
                AppMethodBeat.o(65543);
                return false;
            }
            if (artist != null ? !artist.equals(that.artist) : that.artist != null) {
                AppMethodBeat.o(65543);
                return false;
            }
            if (bg_img_small != null ? !bg_img_small.equals(that.bg_img_small) : that.bg_img_small != null) {
                AppMethodBeat.o(65543);
                return false;
            }
            if (sub_source != null ? !sub_source.equals(that.sub_source) : that.sub_source != null) {
                AppMethodBeat.o(65543);
                return false;
            }
            // track is compared last, while hashCode folds it in sixth; the order has no effect on
            // the result, only the set of fields must match.
            boolean b = track != null ? track.equals(that.track) : that.track == null;
            AppMethodBeat.o(65543);
            return b;
        }

        /**
         * This folds the nine fields with the multiplier 31 and counts a null field as 0. The int
         * arithmetic wraps on overflow without error. With every field null the result is 0; with
         * only sub_source set, the result equals sub_source.hashCode(), because that field is
         * added last with no further multiplication.
         */
        @Override
        public int hashCode() {
            AppMethodBeat.i(65594);
            int result = domain != null ? domain.hashCode() : 0;
            result = 31 * result + (album_id != null ? album_id.hashCode() : 0);
            result = 31 * result + (album_title != null ? album_title.hashCode() : 0);
            result = 31 * result + (track_id != null ? track_id.hashCode() : 0);
            result = 31 * result + (source != null ? source.hashCode() : 0);
            result = 31 * result + (track != null ? track.hashCode() : 0);
            result = 31 * result + (artist != null ? artist.hashCode() : 0);
            result = 31 * result + (bg_img_small != null ? bg_img_small.hashCode() : 0);
            result = 31 * result + (sub_source != null ? sub_source.hashCode() : 0);
            AppMethodBeat.o(65594);
            return result;
        }
    }


    /**
     * The constructor copies all ten values as given, with no checks, and leaves cmd_list null.
     */
    public SpeakerStatus(String tip, int onlineStatus, int networkStatus, int volumeStatus, int bluetoothStatus, int micStatus, String action_key, String action, int volume, ActionInfo action_vod) {
        AppMethodBeat.i(65609);
        this.tip = tip;
        this.onlineStatus = onlineStatus;
        this.networkStatus = networkStatus;
        this.volumeStatus = volumeStatus;
        this.bluetoothStatus = bluetoothStatus;
        this.micStatus = micStatus;
        this.action_key = action_key;
        this.action = action;
        this.volume = volume;
        this.action_vod = action_vod;
        AppMethodBeat.o(65609);
    }

    /**
     * This is true only when onlineStatus is exactly 1; 0, 2 and -1 all give false.
     */
    public boolean isOnLine() {
        return onlineStatus == 1;
    }

    /**
     * This is true only for networkStatus 1.
     */
    public boolean isNetworOk() {
        return networkStatus == 1;
    }

    /**
     * This rule runs the other way from the others: it is true when volumeStatus is 0, and any
     * other value gives false.
     */
    public boolean isVolumeOpen() {
        return volumeStatus == 0;
    }

    /**
     * This is true for any nonzero bluetoothStatus, negative values included; only 0 gives false.
     */
    public boolean isBluetoothOpen() {
        return bluetoothStatus != 0;
    }

    /**
     * This is true only for micStatus 1.
     */
    public boolean isMicOpen() {
        return micStatus == 1;
    }

    /**
     * The command list is kept as a raw Gson JsonElement. It is not final and is not set by the
     * constructor.
     */
    public JsonElement cmd_list;

    /**
     * This returns the element's JSON text through JsonElement.toString; for example, an array
     * holding "a" and "b" comes back as ["a","b"]. cmd_list must be non-null before this call,
     * since nothing in this class assigns it.
     */
    public String getCmd_list() {
        AppMethodBeat.i(65606);
        String string = cmd_list.toString();
        AppMethodBeat.o(65606);
        return string;
    }

    /**
     * The instanceof test returns false for null and for other types. The int fields are compared
     * first, then the strings, then action_vod through ActionInfo.equals; cmd_list is not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(65625);
        if (this == o) {
            AppMethodBeat.o(65625);
            return true;
        }

        if (!(o instanceof SpeakerStatus)) {
            AppMethodBeat.o(65625);
            return false;
        }

        SpeakerStatus that = (SpeakerStatus) o;

        if (onlineStatus != that.onlineStatus) {
            AppMethodBeat.o(65625);
            return false;
        }
        if (networkStatus != that.networkStatus) {
            AppMethodBeat.o(65625);
            return false;
        }
        if (volumeStatus != that.volumeStatus) {
            AppMethodBeat.o(65625);
            return false;
        }
        if (bluetoothStatus != that.bluetoothStatus) {
            AppMethodBeat.o(65625);
            return false;
        }
        if (micStatus != that.micStatus) {
            AppMethodBeat.o(65625);
            return false;
        }
        if (volume != that.volume) {
            AppMethodBeat.o(65625);
            return false;
        }
        if (tip != null ? !tip.equals(that.tip) : that.tip != null) {
            AppMethodBeat.o(65625);
            return false;
        }
        if (action_key != null ? !action_key.equals(that.action_key) : that.action_key != null) {
            AppMethodBeat.o(65625);
            return false;
        }
        if (action != null ? !action.equals(that.action) : that.action != null) {
            AppMethodBeat.o(65625);
            return false;
        }
        boolean b = action_vod != null ? action_vod.equals(that.action_vod) : that.action_vod == null;
        AppMethodBeat.o(65625);
        return b;
    }

    /**
     * This hashes the same ten fields as equals, in the same order. The ints are added directly
     * and null references count as 0, so equal snapshots give equal hashes.
     */
    @Override
    public int hashCode() {
        AppMethodBeat.i(65632);
        int result = tip != null ? tip.hashCode() : 0;
        result = 31 * result + onlineStatus;
        result = 31 * result + networkStatus;
        result = 31 * result + volumeStatus;
        result = 31 * result + bluetoothStatus;
        result = 31 * result + micStatus;
        result = 31 * result + (action_key != null ? action_key.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + volume;
        result = 31 * result + (action_vod != null ? action_vod.hashCode() : 0);
        AppMethodBeat.o(65632);
        return result;
    }
}
