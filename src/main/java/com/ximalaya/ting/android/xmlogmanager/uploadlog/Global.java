/*
 * Collects the device, app and user metadata sent with uploaded logs and shares it through one
 * static instance from getGlobal. Each setter writes its field and, through keyMap, records the
 * same value in originGlobalMap under a short numeric key. The object therefore holds two views:
 * the named fields, which createJsonStr serialises, and the encoded map returned by
 * getOriginGlobalMap. The constructor fills what the platform supplies. appId, channel, deviceId
 * and version come through setters that first run the matching check method, which may rewrite the
 * value or throw in debuggable builds.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Global {

    /**
     * Shared instance, built lazily by getGlobal or replaced through setGlobal; because it is
     * static, Gson leaves it out of createJsonStr's output.
     */
    public static Global sGlobal;

    /**
     * Maps field names to the numeric keys used in originGlobalMap; being static, it is shared by
     * every instance, so an entry added through addCommonEncode affects every later setter call,
     * and a setter whose name is missing here still sets its field but adds nothing to
     * originGlobalMap.
     */
    public static HashMap<String, String> keyMap;
    /**
     * Encoded copy of the values passed to setters, keyed by keyMap values such as "3" for
     * version; it fills only as setters run, keeps the last value per key, and as an instance
     * field is also serialised by createJsonStr.
     */
    private final Map<String, Object> originGlobalMap;
    private long sendTime;          //发送时间，绝对时间戳

    private String carrierOperator; // 运营商

    private String uid;
    private String os;              //系统版本
    private String version;         //版本号
    private String deviceName;
    private String deviceType;      //设备型号
    private String manufacturer;    //设备提供商
    private String networkMode;     //网络环境
    private String macAddress;
    private String imei;           //手机的imei
    private String androidId;       //androidId
    private String deviceId;       //设备标识
    private int appId;
    private String channel;
    private String appPackage;

    private String xlogV;

    private String longitude;       //经度
    private String latitude;        //纬度

    /**
     * Public, so assigning it directly skips setExt's size limit and leaves originGlobalMap
     * unchanged.
     */
    public Map<String, String> ext;

    static {
        AppMethodBeat.i(51753);
        /**
         * 需要key映射值，因此把多个key放到HashMap里
         */
        keyMap = new HashMap<>(30);
        // userAgent and clientAb have no field or setter in this class, so no setter here writes
        // those two keys.
        keyMap.put("channel", "1");
        keyMap.put("os", "2");
        keyMap.put("version", "3");
        keyMap.put("deviceId", "4");
        keyMap.put("deviceName", "5");
        keyMap.put("deviceType", "6");
        keyMap.put("uid", "7");
        keyMap.put("appId", "8");
        keyMap.put("latitude", "9");
        keyMap.put("longitude", "10");
        keyMap.put("manufacturer", "11");
        keyMap.put("networkMode", "12");
        keyMap.put("macAddress", "13");
        keyMap.put("carrierOperator", "14");
        keyMap.put("imei", "15");
        keyMap.put("userAgent", "16");
        keyMap.put("ext", "17");
        keyMap.put("clientAb", "18");
        keyMap.put("packageName", "19");
        keyMap.put("androidId", "20");
        keyMap.put("xlogV", "21");
        keyMap.put("sendTime", "22");
        AppMethodBeat.o(51753);
    }

    /**
     * Fills sendTime, deviceName, deviceType, manufacturer, os, xlogV and the package name, each
     * also landing in originGlobalMap through its setter; appId, channel, deviceId and version
     * stay unset, so their checks run only when their setters are called.
     */
    public Global() {
        AppMethodBeat.i(51690);
        originGlobalMap = new HashMap<>(keyMap.size() + 5);
        setSendTime(System.currentTimeMillis());
        setDeviceName("android"); //android
        setDeviceType(Build.MODEL);
        setManufacturer(Build.MANUFACTURER);
        setOs(Build.VERSION.RELEASE);
        setXlogV("2.1.17");
        setSendTime(System.currentTimeMillis());
        setAppPackage(UploadLogUtil.getAppPackageName());
        AppMethodBeat.o(51690);
    }

    /**
     * add extra global key
     *
     * @param oriKey    ori key
     * @param encodeKey encode key
     */
    public static void addCommonEncode(String oriKey, String encodeKey) {
        // A null on either side is ignored and an existing oriKey is overwritten; the new code
        // applies only to setter calls made afterwards, since values already in an originGlobalMap
        // stay under their old key.
        AppMethodBeat.i(51688);
        if (oriKey == null || encodeKey == null) {
            AppMethodBeat.o(51688);
            return;
        }
        keyMap.put(oriKey, encodeKey);
        AppMethodBeat.o(51688);
    }

    /**
     * Synchronised so concurrent first calls build a single default instance; later calls return
     * whatever is stored, including an instance installed by setGlobal.
     */
    public static synchronized Global getGlobal() {
        AppMethodBeat.i(51736);
        if (sGlobal == null) {
            sGlobal = new Global();
        }
        AppMethodBeat.o(51736);
        return sGlobal;
    }

    public static void setGlobal(Global global) {
        // Passing null makes the next getGlobal build a fresh default instance.
        sGlobal = global;
    }

    public void checkAppId() {
        AppMethodBeat.i(51738);
        // A zero appId fails only when UploadLogUtil.isDebuggable is set; otherwise zero is kept
        // and the method returns normally, and setAppId then records it.
        if (appId == 0 && UploadLogUtil.isDebuggable) {
            AppMethodBeat.o(51738);
            throw new UnSupportOptionException("appId 无效，请申请有效的appId", 5);
        }
        AppMethodBeat.o(51738);
    }

    public void checkChannel() {
        AppMethodBeat.i(51744);
        // This runs after setChannel has assigned the field, so in a debuggable build a rejected
        // empty channel stays on the field while never reaching originGlobalMap.
        if (TextUtils.isEmpty(channel) && UploadLogUtil.isDebuggable) {
            AppMethodBeat.o(51744);
            throw new NullPointerException("渠道不能为空，请检查");
        }
        AppMethodBeat.o(51744);
    }

    public void checkDeviceId() {
        AppMethodBeat.i(51741);
        // An empty id throws in debuggable builds and is otherwise kept as is, skipping the
        // conversion below.
        if (TextUtils.isEmpty(deviceId)) {
            if (UploadLogUtil.isDebuggable) {
                AppMethodBeat.o(51741);
                throw new NullPointerException("deviceId 不能为空，请设置有效的deviceId");
            }
            AppMethodBeat.o(51741);
            return;
        }
        // An id that UploadLogUtil.hasFiveSegments rejects is replaced by the name-based UUID of
        // its UTF-8 bytes, printed as five hyphen-separated groups; the same input always yields
        // the same UUID, so a stable raw id maps to a stable result.
        if (!UploadLogUtil.hasFiveSegments(deviceId)) {
            try {
                deviceId = UUID.nameUUIDFromBytes(deviceId.getBytes("UTF-8")).toString();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Checked again after conversion; a rejection throws only in debuggable builds and
            // otherwise leaves the value as it stands.
            if (!UploadLogUtil.hasFiveSegments(deviceId) && UploadLogUtil.isDebuggable) {
                AppMethodBeat.o(51741);
                throw new UnSupportOptionException("deviceId 格式不对，请传正确的格式，如：72cf5e38-9076-3835-9570-62255ced47fe 五段式", 5);
            }
        }
        AppMethodBeat.o(51741);
    }

    public void checkVersion() {
        AppMethodBeat.i(51743);
        if (TextUtils.isEmpty(version)) {
            if (UploadLogUtil.isDebuggable) {
                AppMethodBeat.o(51743);
                throw new NullPointerException("版本号不能为空");
            }
            AppMethodBeat.o(51743);
            return;
        }
        // Keeps the leading run of segments that UploadLogUtil.isNumeric accepts and drops
        // everything from the first rejected one: if "1", "2" and "3" pass and "test" fails,
        // "1.2.3.test" becomes "1.2.3" and "1.test.2" becomes "1"; split drops trailing empty
        // strings, so "1.2." gives just "1" and "2".
        String[] valueArr = version.split("\\.");
        StringBuilder sbBuilder = null;
        for (int i = 0; i < valueArr.length; i++) {
            String value = valueArr[i];
            if (UploadLogUtil.isNumeric(value)) {
                if (sbBuilder == null) {
                    sbBuilder = new StringBuilder();
                    sbBuilder.append(value);
                } else {
                    sbBuilder.append(".").append(value);
                }
            } else {
                break;
            }
        }
        // Reached when the first segment is rejected: debuggable builds throw, others return with
        // version unchanged, so "test.1" would stay "test.1".
        if (sbBuilder == null) {
            if (UploadLogUtil.isDebuggable) {
                AppMethodBeat.o(51743);
                throw new NullPointerException("版本号不能全部为字符串，需要有数字字段，比如：1.2.3.test");
            }
            AppMethodBeat.o(51743);
            return;
        }
        version = sbBuilder.toString();
        AppMethodBeat.o(51743);
    }


    /**
     * 构建Json string
     */
    public String createJsonStr() {
        AppMethodBeat.i(51733);
        String json = "";
        // Gson serialises instance fields by reflection and skips static ones by default, so the
        // output holds the named fields, ext and originGlobalMap but not keyMap or sGlobal; any
        // exception is printed and the empty string is returned.
        try {
            json = new Gson().toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(51733);
        return json;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        AppMethodBeat.i(51720);
        this.deviceId = deviceId;
        // checkDeviceId may rewrite the field, so originGlobalMap receives this.deviceId, the
        // possibly converted value, rather than the argument.
        checkDeviceId();
        String item = keyMap.get("deviceId");
        if (item != null) {
            originGlobalMap.put(item, this.deviceId);
        }
        AppMethodBeat.o(51720);
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        AppMethodBeat.i(51700);
        this.appId = appId;
        // The check runs before the map update, so in a debuggable build a zero appId is left on
        // the field but never reaches originGlobalMap.
        checkAppId();
        String item = keyMap.get("appId");
        if (item != null) {
            originGlobalMap.put(item, appId);
        }
        AppMethodBeat.o(51700);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        AppMethodBeat.i(51702);
        this.deviceName = deviceName;
        String item = keyMap.get("deviceName");
        if (item != null) {
            originGlobalMap.put(item, deviceName);
        }
        AppMethodBeat.o(51702);
    }


    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        AppMethodBeat.i(51703);
        this.deviceType = deviceType;
        String item = keyMap.get("deviceType");
        if (item != null) {
            originGlobalMap.put(item, deviceType);
        }
        AppMethodBeat.o(51703);
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        AppMethodBeat.i(51704);
        this.manufacturer = manufacturer;
        String item = keyMap.get("manufacturer");
        if (item != null) {
            originGlobalMap.put(item, manufacturer);
        }
        AppMethodBeat.o(51704);
    }


    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        AppMethodBeat.i(51728);
        this.sendTime = sendTime;
        String item = keyMap.get("sendTime");
        if (item != null) {
            originGlobalMap.put(item, sendTime);
        }
        AppMethodBeat.o(51728);
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        AppMethodBeat.i(51705);
        this.os = os;
        String item = keyMap.get("os");
        if (item != null) {
            originGlobalMap.put(item, os);
        }
        AppMethodBeat.o(51705);
    }

    public String getNetworkMode() {
        return networkMode;
    }

    public void setNetworkMode(String networkMode) {
        AppMethodBeat.i(51721);
        this.networkMode = networkMode;
        String item = keyMap.get("networkMode");
        if (item != null) {
            originGlobalMap.put(item, networkMode);
        }
        AppMethodBeat.o(51721);
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        AppMethodBeat.i(51707);
        this.macAddress = macAddress;
        String item = keyMap.get("macAddress");
        if (item != null) {
            originGlobalMap.put(item, macAddress);
        }
        AppMethodBeat.o(51707);
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        AppMethodBeat.i(51708);
        this.imei = imei;
        String item = keyMap.get("imei");
        if (item != null) {
            originGlobalMap.put(item, imei);
        }
        AppMethodBeat.o(51708);
    }

    public void setAndroidId(String androidId) {
        AppMethodBeat.i(51709);
        this.androidId = androidId;
        String item = keyMap.get("androidId");
        if (item != null) {
            originGlobalMap.put(item, androidId);
        }
        AppMethodBeat.o(51709);
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        AppMethodBeat.i(51724);
        this.latitude = latitude;
        String item = keyMap.get("latitude");
        if (item != null) {
            originGlobalMap.put(item, latitude);
        }
        AppMethodBeat.o(51724);
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        AppMethodBeat.i(51726);
        this.longitude = longitude;
        String item = keyMap.get("longitude");
        if (item != null) {
            originGlobalMap.put(item, longitude);
        }
        AppMethodBeat.o(51726);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        AppMethodBeat.i(51717);
        this.version = version;
        // checkVersion trims the field to its leading numeric segments before the encoded copy is
        // taken, so both views hold the trimmed string.
        checkVersion();
        String item = keyMap.get("version");
        if (item != null) {
            originGlobalMap.put(item, this.version);
        }
        AppMethodBeat.o(51717);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        AppMethodBeat.i(51712);
        this.uid = uid;
        String item = keyMap.get("uid");
        if (item != null) {
            originGlobalMap.put(item, uid);
        }
        AppMethodBeat.o(51712);
    }

    public void setCarrierOperator(String mobilCarrier) {
        AppMethodBeat.i(51711);
        this.carrierOperator = mobilCarrier;
        String item = keyMap.get("carrierOperator");
        if (item != null) {
            originGlobalMap.put(item, carrierOperator);
        }
        AppMethodBeat.o(51711);
    }

    public String getCarrierOperator() {
        return carrierOperator;
    }

    public String getCarrierOperato() {
        return carrierOperator;
    }

    public void setChannel(String channel) {
        AppMethodBeat.i(51715);
        this.channel = channel;
        checkChannel();
        String item = keyMap.get("channel");
        if (item != null) {
            originGlobalMap.put(item, channel);
        }
        AppMethodBeat.o(51715);
    }

    public String getChannel() {
        return channel;
    }

    public void setAppPackage(String appPackage) {
        AppMethodBeat.i(51714);
        this.appPackage = appPackage;
        // Stored under keyMap's packageName entry, because keyMap has no appPackage key.
        String item = keyMap.get("packageName");
        if (item != null) {
            originGlobalMap.put(item, appPackage);
        }
        AppMethodBeat.o(51714);
    }

    public String getAppPackage() {
        return appPackage;
    }


    /**
     * Global中的ext只能传递key-value键值对
     * 字段数达到15个时不会上传该字段
     */
    public void setExt(Map<String, String> ext) {
        AppMethodBeat.i(51731);
        // A null map becomes a new empty map that is both stored on the field and recorded in
        // originGlobalMap.
        if (ext == null) {
            ext = new HashMap<>();
        }
        // At 15 entries or more the field becomes a new empty map and the method returns before
        // touching originGlobalMap, so any ext recorded there earlier remains; a 14-entry map
        // passes.
        if (ext.size() >= 15) {
            this.ext = new HashMap<>();
            AppMethodBeat.o(51731);
            return;
        }
        // The caller's map is kept by reference, so later changes to it show up in both the field
        // and originGlobalMap.
        this.ext = ext;
        String item = keyMap.get("ext");
        if (item != null) {
            originGlobalMap.put(item, ext);
        }
        AppMethodBeat.o(51731);
    }


    public void setXlogV(String xlogV) {
        AppMethodBeat.i(51699);
        this.xlogV = xlogV;
        String item = keyMap.get("xlogV");
        if (item != null) {
            originGlobalMap.put(item, xlogV);
        }
        AppMethodBeat.o(51699);
    }

    public Map<String, Object> getOriginGlobalMap() {
        // Returns the live map, not a copy, so changes made through it reach later readers and
        // createJsonStr.
        return originGlobalMap;
    }
}
