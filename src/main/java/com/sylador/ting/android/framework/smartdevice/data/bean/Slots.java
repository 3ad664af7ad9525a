/*
 * Groups small holder classes that carry the fields for device-related calls, each filled through
 * constructors and in a few cases setters. Only SlotsCommonParams reads shared state: its
 * constructor copies the SDK version, OS types and the current speaker serial and version from
 * Constant, and MobileDeviceId inherits those values on top of its two ids. The other classes
 * carry only their own fields. Fields are mostly private with no getters, so their values leave an
 * object only through reflection; fields a constructor skips stay null, 0 or false.
 */
package com.sylador.ting.android.framework.smartdevice.data.bean;

import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class Slots {

    public static class SlotsCommonParams {
        public String ovs_sdk_version;
        public String os_type;
        public String mobile_os_type;
        public String ovs_sdk_os;
        public String speaker_sn;// 设备信息(参数)
        public String speaker_sn_version;//设备信息(参数)
        public SlotsCommonParams(){
            AppMethodBeat.i(16013);
            // Values are copied at construction, so an instance keeps the serial and version known
            // then even if Constant changes later.
            ovs_sdk_version = Constant.ovs_sdk_version;
            os_type = Constant.os_type;
            mobile_os_type = Constant.mobile_os_type;
            ovs_sdk_os = Constant.ovs_sdk_os;
            speaker_sn = Constant.getSpeakerSn();
            speaker_sn_version = Constant.getSpeakerVersion();
            AppMethodBeat.o(16013);
        }
    }

    public static class MobileDeviceId extends SlotsCommonParams {
        private String mobile_id;
        private String mobile_device_id;
        /**
         * Java inserts the super() call here too, so the common params are filled even though both
         * ids stay null.
         */
        public MobileDeviceId() {

        }
        public MobileDeviceId(String mobile_device_id) {
            super();
            this.mobile_device_id = mobile_device_id;
        }
        public MobileDeviceId(String mobile_id, String mobile_device_id) {
            super();
            this.mobile_id = mobile_id;
            this.mobile_device_id = mobile_device_id;
        }
    }

    public static class BeginnerClickFeedback {
        private int click_btn;
        /**
         * Defaults to an empty string, so the one-argument constructor leaves "" rather than null;
         * the two-argument form overwrites it, null included.
         */
        private String snLeft = "";

        public BeginnerClickFeedback(int click_btn) {
            this.click_btn = click_btn;
        }

        public BeginnerClickFeedback(int click_btn, String snLeft) {
            this.click_btn = click_btn;
            this.snLeft = snLeft;
        }
    }

    /**
     * Separate from the bean class of the same name: this one carries a wifi key string rather
     * than an int status.
     */
    public static class ConnectedStatus {

        private String wifi_key;

        public ConnectedStatus(String wifi_key) {
            this.wifi_key = wifi_key;
        }
    }

    public static class BeginnerInit {

        private float lat;
        private float lng;
        private String snRight;
        private String snLeft;

        public BeginnerInit(float lat, float lng) {
            this.lat = lat;
            this.lng = lng;
        }

        /**
         * Parameters take the left serial before the right one, the reverse of the field order, so
         * callers must follow the parameter order.
         */
        public BeginnerInit(float lat, float lng, String snLeft, String snRight) {
            this.lat = lat;
            this.lng = lng;
            this.snLeft = snLeft;
            this.snRight = snRight;
        }
    }

    /**
     * Each constructor adds one more argument to the one before; anything omitted stays null, and
     * authorized stays 0.
     */
    public static class LoginAuthorization {
        private String k;// 二维码扫描成功之后的key
        private int authorized; // 授权code
        private String nickname; // 昵称
        private String auth_code; // sso授权码
        private String appIp; // app的ip地址

        public LoginAuthorization(String k) {
            this.k = k;
        }

        public LoginAuthorization(String k, int authorized) {
            this.k = k;
            this.authorized = authorized;
        }

        public LoginAuthorization(String k, int authorized, String nickname, String auth_code) {
            this.k = k;
            this.authorized = authorized;
            this.nickname = nickname;
            this.auth_code = auth_code;
        }

        public LoginAuthorization(String k, int authorized, String nickname, String auth_code, String appIp) {
            this.k = k;
            this.authorized = authorized;
            this.nickname = nickname;
            this.auth_code = auth_code;
            this.appIp = appIp;
        }
    }

    /**
     * Each single-field holder here, like TWSGetKey, TwsId and TWSListenMode, takes its only value
     * in the constructor and offers no way to change it afterward.
     */
    public static class TWSGetKey {

        private String productId;

        public TWSGetKey(String productId) {
            this.productId = productId;
        }
    }

    public static class TWSRegisteredState {

        private String snLeft;
        private String snRight;

        public TWSRegisteredState(String snLeft, String snRight) {
            this.snLeft = snLeft;
            this.snRight = snRight;
        }
    }

    public static class TWSRegister {

        private String mac;
        private String name;
        private String snLeft;
        private String snRight;
        private String ssid;
        private String leftVersion;
        private String rightVersion;

        /**
         * Both serials are required up front; mac, name, ssid and versions come through setters
         * and stay null if never set, while the serial setters can replace the constructor values.
         */
        public TWSRegister(String snLeft, String snRight) {
            this.snLeft = snLeft;
            this.snRight = snRight;
        }

        public void setLeftVersion(String leftVersion) {
            this.leftVersion = leftVersion;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRightVersion(String rightVersion) {
            this.rightVersion = rightVersion;
        }

        public void setSnLeft(String snLeft) {
            this.snLeft = snLeft;
        }

        public void setSnRight(String snRight) {
            this.snRight = snRight;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }

    public static class TwsId {
        private String id;

        public TwsId(String id) {
            this.id = id;
        }
    }

    public static class TWSBatteryBatch {

        private List<SnCapacity> list;

        /**
         * Copies the elements into a fresh list, so later adds or removes on the caller's list do
         * not change this one, though the SnCapacity objects are shared; a null list throws
         * NullPointerException from addAll.
         */
        public TWSBatteryBatch(List<SnCapacity> list) {
            AppMethodBeat.i(16016);
            this.list = new ArrayList<>();
            this.list.addAll(list);
            AppMethodBeat.o(16016);
        }

        public static class SnCapacity {
            private String sn;
            private String capacity;
            private int status;

            /**
             * Capacity is text and status an int; neither is checked.
             */
            public SnCapacity(String sn, String capacity, int status) {
                this.sn = sn;
                this.capacity = capacity;
                this.status = status;
            }
        }
    }

    public static class TWSUpdateInfo {

        private String id;
        private String leftVersion;
        private String rightVersion;
        private String listenMode;
        private String sceneMode;
        private String sceneStatus;

        /**
         * Only id is required; each other field stays null until its setter runs.
         */
        public TWSUpdateInfo(String id) {
            this.id = id;
        }

        public void setLeftVersion(String leftVersion) {
            this.leftVersion = leftVersion;
        }

        public void setListenMode(String listenMode) {
            this.listenMode = listenMode;
        }

        public void setRightVersion(String rightVersion) {
            this.rightVersion = rightVersion;
        }

        public void setSceneMode(String sceneMode) {
            this.sceneMode = sceneMode;
        }

        public void setSceneStatus(String sceneStatus) {
            this.sceneStatus = sceneStatus;
        }
    }

    public static class TWSListenMode {
        private String mode;

        public TWSListenMode(String mode) {
            this.mode = mode;
        }
    }

    public static class TwsSceneMode {
        private String id;
        private String mode;

        public TwsSceneMode(String id, String mode) {
            this.id = id;
            this.mode = mode;
        }
    }

    public static class ChildrenList {
        private boolean forceCreate;

        /**
         * The no-argument form leaves forceCreate false.
         */
        public ChildrenList() {}

        public ChildrenList(int size, boolean forceCreate) {
            this.forceCreate = forceCreate;
        }
    }

    public static class CreateChildAccount {
        private String nickName; // 昵称
        private int sex; // 性别
        private String logoPic; // 头像地址,
        private String birthday; // 生日日期,
        private int ageGroupId; // 年龄段ID


        /**
         * Sex comes first in every constructor though declared second; birthday and logoPic stay
         * null when their overloads are not used, and in the five-argument form logoPic precedes
         * birthday.
         */
        public CreateChildAccount(int sex, String nickName,int ageGroupId) {
            this.sex = sex;
            this.nickName = nickName;
            this.ageGroupId = ageGroupId;
        }

        public CreateChildAccount(int sex, String nickName,int ageGroupId, String birthday) {
            this.sex = sex;
            this.nickName = nickName;
            this.ageGroupId = ageGroupId;
            this.birthday = birthday;
        }

        public CreateChildAccount(int sex, String nickName,int ageGroupId, String logoPic, String birthday) {
            this.sex = sex;
            this.nickName = nickName;
            this.ageGroupId = ageGroupId;
            this.logoPic = logoPic;
            this.birthday = birthday;
        }
    }
}
