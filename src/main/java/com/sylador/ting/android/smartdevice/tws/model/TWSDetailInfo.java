/*
 * Holds one device's details as a mutable bean that can be passed between Android components as a
 * Parcelable. Fields are set through plain setters with no checks, and two nested beans carry left
 * and right battery capacity and status. writeToParcel and the protected Parcel constructor work
 * as a pair: the constructor reads the fields in exactly the order they were written, and CREATOR
 * is how Android rebuilds an instance. The three-state update flag is packed into one byte so that
 * null survives the round trip, while its getter reports null as false.
 */
package com.sylador.ting.android.smartdevice.tws.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 用于描述蓝牙设备的详细信息，作为设备SDK的输入，配网成功（或其它操作）之后的输出
 */
@Keep
public class TWSDetailInfo implements Parcelable {

    /**
     * Numeric fields are 0 and object fields null until a setter or the Parcel constructor fills
     * them.
     */
    private int id;
    private String sn_left;
    private String sn_right;
    private int uid;

    /**
     * 播放模式{(0:立体声,1:左耳,2:右耳)}
     */
    private int listen_mode;

    /**
     * 降噪模式{(1:降噪模式,2:通透模式）}
     */
    private int scene_mode;
    private String client_id;
    private String product_id;
    private String rom_version;
    private String speaker_version;
    private String name;
    private String ssid;
    private String mac;
    private String left_version;
    private String right_version;
    /**
     * Both timestamps are kept as raw strings; nothing in this class parses or checks them.
     */
    private String update_dt;
    private String create_dt;
    /**
     * Each battery bean is its own Parcelable and either may be null; toString then prints null
     * for it.
     */
    private BatteryInfoLeftBean battery_info_left;
    private BatteryInfoRightBean battery_info_right;

    /**
     * 降噪模式字符串描述信息
     */
    private String scene_title;

    /**
     * 是否有新版本可升级
     */
    private Boolean isHasNewUpdate;

    /**
     * Parceled right after the update byte, but left out of toString.
     */
    private int scene_status;

    /**
     * Written last by writeToParcel and read last by the constructor; also left out of toString.
     */
    private String help_url;

    /**
     * Getters return the stored objects themselves, so changes to a returned battery bean show up
     * in this instance.
     */
    public BatteryInfoLeftBean getBattery_info_left() {
        return battery_info_left;
    }

    public BatteryInfoRightBean getBattery_info_right() {
        return battery_info_right;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getCreate_dt() {
        return create_dt;
    }

    /**
     * Reduces the three-state field to two: null gives false, so callers cannot tell an unset flag
     * from an explicit false. For example, a freshly parceled instance written with null still
     * returns false here. Each return path closes the entry call with an AppMethodBeat.o call of
     * the same id, and any new exit must do the same.
     */
    public Boolean getHasNewUpdate() {
        AppMethodBeat.i(84231);
        if (isHasNewUpdate == null) {
            AppMethodBeat.o(84231);
            return false;
        }
        AppMethodBeat.o(84231);
        return isHasNewUpdate;
    }

    public String getHelp_url() {
        return help_url;
    }

    public int getId() {
        return id;
    }

    public String getLeft_version() {
        return left_version;
    }

    public int getListen_mode() {
        return listen_mode;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getRight_version() {
        return right_version;
    }

    public String getRom_version() {
        return rom_version;
    }

    public int getScene_mode() {
        return scene_mode;
    }

    public int getScene_status() {
        return scene_status;
    }

    public String getScene_title() {
        return scene_title;
    }

    public String getSn_left() {
        return sn_left;
    }

    public String getSn_right() {
        return sn_right;
    }

    public String getSpeaker_version() {
        return speaker_version;
    }

    public String getSsid() {
        return ssid;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdate_dt() {
        return update_dt;
    }

    public void setBattery_info_left(BatteryInfoLeftBean battery_info_left) {
        this.battery_info_left = battery_info_left;
    }

    public void setBattery_info_right(BatteryInfoRightBean battery_info_right) {
        this.battery_info_right = battery_info_right;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCreate_dt(String create_dt) {
        this.create_dt = create_dt;
    }

    /**
     * Accepts null. The getter later reports null as false, but writeToParcel still encodes it as
     * its own state.
     */
    public void setHasNewUpdate(Boolean hasNewUpdate) {
        isHasNewUpdate = hasNewUpdate;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeft_version(String left_version) {
        this.left_version = left_version;
    }

    public void setListen_mode(int listen_mode) {
        this.listen_mode = listen_mode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setRight_version(String right_version) {
        this.right_version = right_version;
    }

    public void setRom_version(String rom_version) {
        this.rom_version = rom_version;
    }

    public void setScene_mode(int scene_mode) {
        this.scene_mode = scene_mode;
    }

    public void setScene_status(int scene_status) {
        this.scene_status = scene_status;
    }

    public void setScene_title(String scene_title) {
        this.scene_title = scene_title;
    }

    public void setSn_left(String sn_left) {
        this.sn_left = sn_left;
    }

    public void setSn_right(String sn_right) {
        this.sn_right = sn_right;
    }

    public void setSpeaker_version(String speaker_version) {
        this.speaker_version = speaker_version;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdate_dt(String update_dt) {
        this.update_dt = update_dt;
    }

    /**
     * Includes every field except scene_status and help_url. Nested beans print through their own
     * toString, and a null update flag prints as null rather than false.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(84246);
        String infoStr = "TWSDetailInfo{" +
                "id=" + id +
                ", sn_left='" + sn_left + '\'' +
                ", sn_right='" + sn_right + '\'' +
                ", uid=" + uid +
                ", listen_mode=" + listen_mode +
                ", scene_mode=" + scene_mode +
                ", client_id='" + client_id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", rom_version='" + rom_version + '\'' +
                ", speaker_version='" + speaker_version + '\'' +
                ", name='" + name + '\'' +
                ", ssid='" + ssid + '\'' +
                ", mac='" + mac + '\'' +
                ", left_version='" + left_version + '\'' +
                ", right_version='" + right_version + '\'' +
                ", update_dt='" + update_dt + '\'' +
                ", create_dt='" + create_dt + '\'' +
                ", battery_info_left=" + battery_info_left +
                ", battery_info_right=" + battery_info_right +
                ", scene_title='" + scene_title + '\'' +
                ", isHasNewUpdate=" + isHasNewUpdate +
                '}';
        AppMethodBeat.o(84246);
        return infoStr;
    }

    /**
     * Two ints, capacity then status. This is the same layout and parcel format as
     * BatteryInfoRightBean, but the two stay distinct types.
     */
    public static class BatteryInfoLeftBean implements Parcelable {

        private int battery_capacity;
        private int battery_status;

        public int getBattery_capacity() {
            return battery_capacity;
        }

        public int getBattery_status() {
            return battery_status;
        }

        public void setBattery_capacity(int battery_capacity) {
            this.battery_capacity = battery_capacity;
        }

        public void setBattery_status(int battery_status) {
            this.battery_status = battery_status;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(84145);
            String infoStr ="BatteryInfoLeftBean{" +
                    "battery_capacity=" + battery_capacity +
                    ", battery_status=" + battery_status +
                    '}';
            AppMethodBeat.o(84145);
            return infoStr;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor below: capacity first, then
            // status.
            AppMethodBeat.i(84138);
            dest.writeInt(this.battery_capacity);
            dest.writeInt(this.battery_status);
            AppMethodBeat.o(84138);
        }

        /**
         * Reads the two ints in the order writeToParcel wrote them. Swapping the reads would
         * silently exchange the values, so a capacity of 80 and a status of 1 would come back as 1
         * and 80.
         */
        protected BatteryInfoLeftBean(Parcel in) {
            AppMethodBeat.i(84135);
            this.battery_capacity = in.readInt();
            this.battery_status = in.readInt();
            AppMethodBeat.o(84135);
        }

        /**
         * Android looks up this field by the name CREATOR to rebuild a bean, as readParcelable
         * does in the TWSDetailInfo constructor.
         */
        public static final Creator<BatteryInfoLeftBean> CREATOR = new Creator<BatteryInfoLeftBean>() {
            @Override
            public BatteryInfoLeftBean createFromParcel(Parcel source) {
                AppMethodBeat.i(84123);
                BatteryInfoLeftBean batteryInfoLeftBean = new BatteryInfoLeftBean(source);
                AppMethodBeat.o(84123);
                return batteryInfoLeftBean;
            }

            @Override
            public BatteryInfoLeftBean[] newArray(int size) {
                return new BatteryInfoLeftBean[size];
            }
        };
    }

    /**
     * Mirrors BatteryInfoLeftBean field for field; any change to the parcel format has to be made
     * in both classes.
     */
    public static class BatteryInfoRightBean implements Parcelable {

        private int battery_capacity;
        private int battery_status;

        public int getBattery_capacity() {
            return battery_capacity;
        }

        public int getBattery_status() {
            return battery_status;
        }

        public void setBattery_capacity(int battery_capacity) {
            this.battery_capacity = battery_capacity;
        }

        public void setBattery_status(int battery_status) {
            this.battery_status = battery_status;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(84165);
            String infoStr ="BatteryInfoRightBean{" +
                    "battery_capacity=" + battery_capacity +
                    ", battery_status=" + battery_status +
                    '}';
            AppMethodBeat.o(84165);
            return infoStr;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same order rule as the left bean: capacity, then status, matching the constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            AppMethodBeat.i(84158);
            dest.writeInt(this.battery_capacity);
            dest.writeInt(this.battery_status);
            AppMethodBeat.o(84158);
        }

        protected BatteryInfoRightBean(Parcel in) {
            AppMethodBeat.i(84157);
            this.battery_capacity = in.readInt();
            this.battery_status = in.readInt();
            AppMethodBeat.o(84157);
        }

        /**
         * Found by name when readParcelable rebuilds battery_info_right.
         */
        public static final Creator<BatteryInfoRightBean> CREATOR = new Creator<BatteryInfoRightBean>() {
            @Override
            public BatteryInfoRightBean createFromParcel(Parcel source) {
                AppMethodBeat.i(84149);
                BatteryInfoRightBean batteryInfoRightBean = new BatteryInfoRightBean(source);
                AppMethodBeat.o(84149);
                return batteryInfoRightBean;
            }

            @Override
            public BatteryInfoRightBean[] newArray(int size) {
                return new BatteryInfoRightBean[size];
            }
        };
    }

    /**
     * Returns 0 because the parcel holds only ints, strings, one byte and the two battery beans,
     * with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 23 values in a fixed order that the Parcel constructor replays one for one.
        // Adding, removing or reordering a value here without the same change there shifts every
        // later read. For example, an extra string written before scene_title would make the
        // constructor load that string into scene_title and misread everything after it.
        AppMethodBeat.i(84180);
        dest.writeInt(this.id);
        dest.writeString(this.sn_left);
        dest.writeString(this.sn_right);
        dest.writeInt(this.uid);
        dest.writeInt(this.listen_mode);
        dest.writeInt(this.scene_mode);
        dest.writeString(this.client_id);
        dest.writeString(this.product_id);
        dest.writeString(this.rom_version);
        dest.writeString(this.speaker_version);
        dest.writeString(this.name);
        dest.writeString(this.ssid);
        dest.writeString(this.mac);
        dest.writeString(this.left_version);
        dest.writeString(this.right_version);
        dest.writeString(this.update_dt);
        dest.writeString(this.create_dt);
        // writeParcelable records each bean's class name before its fields, and writes a null bean
        // as a null marker, so readParcelable can restore either case.
        dest.writeParcelable(this.battery_info_left, flags);
        dest.writeParcelable(this.battery_info_right, flags);
        dest.writeString(this.scene_title);
        // 0: null, 1: true, 2: false
        dest.writeByte(this.isHasNewUpdate == null ? (byte) 0 : this.isHasNewUpdate ? (byte) 1 : (byte) 2);
        // These two follow the update byte, and the constructor reads them in the same position.
        dest.writeInt(this.scene_status);
        dest.writeString(help_url);
        AppMethodBeat.o(84180);
    }

    /**
     * Protected, so instances built from a parcel come through CREATOR. Each field is read in the
     * same position writeToParcel wrote it, so the two methods must always change together.
     */
    protected TWSDetailInfo(Parcel in) {
        AppMethodBeat.i(84175);
        this.id = in.readInt();
        this.sn_left = in.readString();
        this.sn_right = in.readString();
        this.uid = in.readInt();
        this.listen_mode = in.readInt();
        this.scene_mode = in.readInt();
        this.client_id = in.readString();
        this.product_id = in.readString();
        this.rom_version = in.readString();
        this.speaker_version = in.readString();
        this.name = in.readString();
        this.ssid = in.readString();
        this.mac = in.readString();
        this.left_version = in.readString();
        this.right_version = in.readString();
        this.update_dt = in.readString();
        this.create_dt = in.readString();
        // The bean class's loader resolves the class name that writeParcelable stored; a bean
        // written as null comes back null.
        this.battery_info_left = in.readParcelable(BatteryInfoLeftBean.class.getClassLoader());
        this.battery_info_right = in.readParcelable(BatteryInfoRightBean.class.getClassLoader());
        this.scene_title = in.readString();
        byte tmpIsHasNewUpdate = in.readByte();
        // Decodes the byte written above: 0 gives null, 1 gives true, and any other value,
        // including 2, gives false.
        this.isHasNewUpdate = tmpIsHasNewUpdate == 0 ? null : tmpIsHasNewUpdate == 1;
        this.scene_status = in.readInt();
        this.help_url = in.readString();
        AppMethodBeat.o(84175);
    }

    /**
     * Android finds this field by name whenever a TWSDetailInfo is read back from a Parcel.
     */
    public static final Creator<TWSDetailInfo> CREATOR = new Creator<TWSDetailInfo>() {
        @Override
        public TWSDetailInfo createFromParcel(Parcel source) {
            AppMethodBeat.i(84114);
            TWSDetailInfo twsDetailInfo = new TWSDetailInfo(source);
            AppMethodBeat.o(84114);
            return twsDetailInfo;
        }

        @Override
        public TWSDetailInfo[] newArray(int size) {
            return new TWSDetailInfo[size];
        }
    };
}
