/*
 * Models one smart-home device row as plain fields with getters and setters, plus a nested
 * ExtraInfo holding per-device settings. Derived queries sit on top of the raw fields: isOnline
 * combines platform_id with is_online, the extra_info accessors fall back to 0 or null when that
 * object is absent, and the isAirCondition-style checks compare sh_equip_type_id with an
 * EQUIP_TYPE_ code as text. Identity is sh_id alone, through equals and hashCode. toJsonStr
 * serializes the whole bean, nested object included, with Gson.
 */
package com.cmcm.xiaobao.phone.smarthome;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;
import java.util.List;

@Keep
public class SmartHomeDataBean implements Serializable {

    /**
     * Type codes matched as decimal text against sh_equip_type_id by isCommonType, isAirCondition
     * and isSTB; 0 is the generic type.
     */
    public static final int EQUIP_TYPE_COMMONS = 0;// 默认通用类型
    public static final int EQUIP_TYPE_AIR_CONDITION = 1;//空调
    public static final int EQUIP_TYPE_ELECTRIC_FAN = 2;//电风扇
    public static final int EQUIP_TYPE_ELECTRIC_WATER_HEATER = 3;//电热水器
    public static final int EQUIP_TYPE_PURIFIER = 4;//净化器
    public static final int EQUIP_TYPE_SOCKET  = 5;//插座
    public static final int EQUIP_TYPE_HUMIDIFIER = 6; // 加湿器
    public static final int EQUIP_TYPE_REFIGERATOR = 7; // 冰箱
    public static final int EQUIP_TYPE_VACUUM_CLEANER = 8; // 扫地机
    public static final int EQUIP_TYPE_HEATER  = 9; // 取暖器
    public static final int EQUIP_TYPE_OVEN = 10; // 烤箱
    public static final int EQUIP_TYPE_STEAM_FURNACE = 11;//蒸汽炉
    public static final int EQUIP_TYPE_DEHUMIDIFIER = 12; //除湿器
    public static final int EQUIP_TYPE_RICE_COOKER = 13; //电饭煲
    public static final int EQUIP_TYPE_ROLLER_WASHING_MACHINE = 14;//滚筒洗衣机
    public static final int EQUIP_TYPE_DISH_WASHER = 15;//洗碗机
    public static final int EQUIP_TYPE_WATER_FILTER = 16;//净水器
    public static final int EQUIP_TYPE_KITCHEN_VENTILATOR = 17;//厨房换气机
    public static final int EQUIP_TYPE_MICRO_WAVE_OVEB = 18;//微波炉
    public static final int EQUIP_TYPE_CLOTHES_HANGER = 19;//晾衣机
    public static final int EQUIP_TYPE_LAMP = 20;//灯
    public static final int EQUIP_TYPE_TV = 21;//电视
    public static final int EQUIP_TYPE_SMART_BOX = 22;// 魔盒
    public static final int EQUIP_TYPE_SETTOP_BOX = 23;// 机顶盒
    public static final int EQUIP_TYPE_POWER_AMPLIFIER = 24;//功放
    public static final int EQUIP_TYPE_DVD_PLAYER = 25;//DVD播放机
    public static final int EQUIP_TYPE_PROJECTOR = 26;//投影仪
    public static final int EQUIP_TYPE_CAMERA = 27;//摄像头
    public static final int EQUIP_TYPE_CURTAIN = 28;//窗帘

    /**
     * Values for ExtraInfo.is_manual; isAuto tests only for AUTO (100).
     */
    public static final int MANUAL = 200;//手动
    public static final int AUTO = 100;//自动

    /**
     * Encodings of is_online; setOnline writes them and isOnline tests for ONLINE.
     */
    private static final int ONLINE = 1;// 在线
    private static final int OFFLINE = 0;// 离线

    /**
     * Example queries; the adapter shows at most the first two, each wrapped in double quotes.
     */
    private List<String> query_exmaples; // 查询示例

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    private String brand_name; // 品牌名称
    private String skill_platform_id; // 技能平台id，美的：orion.ovs.rsplatform.0904856678，海尔：orion.ovs.rsplatform.9436073952
    private String full_name; // 设备全名
    private String nick_name;// 设备昵称
    private int remote_control;// 0-非红外设备，1-红外设备
    private String equip_id;// 设备id（家居平台的）
    private String equip_rename;  // 设备自定义名称
    /**
     * Public and may be null; each extra_info accessor below checks for null and falls back to 0,
     * or to null for getRemote_id.
     */
    public ExtraInfo extra_info; // 扩展数据(品牌id、区域id、设置方式等)
    private int is_online;// 是否在线，0-已断开，1-在线
    /**
     * Sole key for equals and hashCode; 0 means no valid id according to isIdValid.
     */
    private int sh_id; // 家居设备Id
    private int platform_id; //平台类型 1，美的  2，yeelight  3，博联   6,海尔
    private int sync_dt; // 数据同步标记
    private String equip_name; //设备名
    private String equip_rename_device;// 设备分类+自定义命名
    private String equip_rename_location;// 设备位置+自定义命名
    private String equip_type_id;// 设备类型ID
    private String equip_type_name;// 设备类型名称
    private String equip_type_logo; // 类型对应的logo图标地址
    private String sh_equip_type_pic_on;
    private String sh_equip_type_pic_off;
    private String sh_equip_type_id;
    private String sh_equip_type_id_txt;
    /**
     * Used directly as the adapter's view type: 0 support entry, 1 empty placeholder, 2 category
     * title, 3 device row. A bean whose item_type is never set keeps 0 and is shown as the support
     * entry.
     */
    private int item_type; // 列表项类型
    /**
     * The adapter passes this to Resources.getColor, so it must hold a color resource id, not a
     * packed color value.
     */
    private int item_bg_color; // 背景色（对应R.color值）
    private int change_type;
    /**
     * Read by SmartHomeCommon.isContainHongWai, which only counts infrared devices whose
     * config_done is 0.
     */
    private int config_done;

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without dereferencing.
        if (!(obj instanceof SmartHomeDataBean)) {
            return false;
        }

        SmartHomeDataBean another = (SmartHomeDataBean)obj;
        // Only sh_id is compared: beans with different names but the same sh_id are equal, and so
        // are any two beans left at sh_id 0, such as the placeholder rows the adapter inserts.
        return (another.sh_id == sh_id);
    }

    @Override
    public int hashCode() {
        // Returns sh_id itself, consistent with equals comparing only that field.
        return sh_id;
    }

    /**
     * 是否有红外控制码
     *
     * @return true 表示是带有红外控制码的设备，默认等于0
     */
    public boolean hasInfraredCode() {
        // Only the value 1 counts; 0 or any other value gives false.
        return remote_control == 1;
    }

    public boolean isOnline() {
        // The AppMethodBeat.i and .o calls share one number, and every return path calls .o first;
        // a new exit needs the same pairing.
        AppMethodBeat.i(5271);
        // Checked before is_online, so a PLATFORM_KOOKONG (9) device with is_online 0 still
        // reports online and the adapter hides its offline icon.
        if (isKookongPlatform()) { // 控控平台的设备视为在线
            AppMethodBeat.o(5271);
            return true;
        }
        // Only is_online equal to 1 is online; 0 or any other stored value is offline.
        boolean online = is_online == ONLINE;
        AppMethodBeat.o(5271);
        return online;
    }

    public boolean isBLPlatform() {
        return (platform_id == SmartHomeCommon.PLATFORM_BROADLINK);
    }

    /**
     * 是否有有效的家居设备id
     */
    public boolean isIdValid() {
        // Any non-zero value, negative ones included, counts as valid.
        return sh_id != 0;
    }

    /**
     * PlatformId为9时是控控平台
     */
    public boolean isKookongPlatform() {
        return platform_id == SmartHomeCommon.PLATFORM_KOOKONG;
    }


    public String getEquip_name() {
        return equip_name;
    }

    public void setEquip_name(String equip_name) {
        this.equip_name = equip_name;
    }

    public String getEquip_type_name() {
        return equip_type_name;
    }

    public void setEquip_type_name(String equip_type_name) {
        this.equip_type_name = equip_type_name;
    }

    public String getEquip_type_logo() {
        return equip_type_logo;
    }

    public void setEquip_type_logo(String equip_type_logo) {
        this.equip_type_logo = equip_type_logo;
    }

    public int getConfig_done() {
        return config_done;
    }

    public void setConfig_done(int config_done) {
        this.config_done = config_done;
    }

    public String getEquip_id() {
        return equip_id;
    }

    public void setEquip_id(String equip_id) {
        this.equip_id = equip_id;
    }

    public int getIs_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int getSh_id() {
        return sh_id;
    }

    public void setSh_id(int sh_id) {
        this.sh_id = sh_id;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public void setOnline(boolean isOnline) {
        // Maps true to 1 and false to 0, so isOnline afterwards agrees with the argument unless
        // the platform is PLATFORM_KOOKONG.
        is_online = isOnline ? ONLINE : OFFLINE;
    }

    public int getSync_dt() {
        return sync_dt;
    }

    public void setSync_dt(int sync_dt) {
        this.sync_dt = sync_dt;
    }

    public String getEquip_rename_device() {
        return equip_rename_device;
    }

    public void setEquip_rename_device(String equip_rename_device) {
        this.equip_rename_device = equip_rename_device;
    }

    public String getEquip_rename() {
        return equip_rename;
    }

    public void setEquip_rename(String equip_rename) {
        this.equip_rename = equip_rename;
    }

    public String getEquip_rename_location() {
        return equip_rename_location;
    }

    public void setEquip_rename_location(String equip_rename_location) {
        this.equip_rename_location = equip_rename_location;
    }

    public String getEquip_type_id() {
        return equip_type_id;
    }

    public void setEquip_type_id(String equip_type_id) {
        this.equip_type_id = equip_type_id;
    }

    public String getSh_equip_type_pic_on() {
        return sh_equip_type_pic_on;
    }

    public void setSh_equip_type_pic_on(String sh_equip_type_pic_on) {
        this.sh_equip_type_pic_on = sh_equip_type_pic_on;
    }

    public String getSh_equip_type_pic_off() {
        return sh_equip_type_pic_off;
    }

    public void setSh_equip_type_pic_off(String sh_equip_type_pic_off) {
        this.sh_equip_type_pic_off = sh_equip_type_pic_off;
    }

    public String getSh_equip_type_id() {
        return sh_equip_type_id;
    }

    public void setSh_equip_type_id(String sh_equip_type_id) {
        this.sh_equip_type_id = sh_equip_type_id;
    }

    public String getSh_equip_type_id_txt() {
        return sh_equip_type_id_txt;
    }

    public void setSh_equip_type_id_txt(String sh_equip_type_id_txt) {
        this.sh_equip_type_id_txt = sh_equip_type_id_txt;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getItem_bg_color() {
        return item_bg_color;
    }

    public void setItem_bg_color(int item_bg_color) {
        this.item_bg_color = item_bg_color;
    }

    public List<String> getQuery_exmaples() {
        return query_exmaples;
    }

    public void setQuery_exmaples(List<String> query_exmaples) {
        this.query_exmaples = query_exmaples;
    }

    public String getSkill_platform_id() {
        return skill_platform_id;
    }

    public void setSkill_platform_id(String skill_platform_id) {
        this.skill_platform_id = skill_platform_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getRemote_control() {
        return remote_control;
    }

    public void setRemote_control(int remote_control) {
        this.remote_control = remote_control;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public int getArea_id() {
        AppMethodBeat.i(5305);
        // Without extra_info the result is 0, so a 0 here means either no extra data or a stored
        // area id of 0.
        if (extra_info != null) {
            int areaId = extra_info.getArea_id();
            AppMethodBeat.o(5305);
            return areaId;
        }
        AppMethodBeat.o(5305);
        return 0;
    }

    public int getBrand_id() {
        AppMethodBeat.i(5300);
        if (extra_info != null) {
            int brandId = extra_info.getBrand_id();
            AppMethodBeat.o(5300);
            return brandId;
        }
        AppMethodBeat.o(5300);
        return 0;
    }

    /**
     * Falls back to 0 when extra_info is null, which is neither MANUAL nor AUTO.
     */
    public int getIs_manual() {
        AppMethodBeat.i(5278);
        if (extra_info != null) {
            int isManual = extra_info.getIs_manual();
            AppMethodBeat.o(5278);
            return isManual;
        }
        AppMethodBeat.o(5278);
        return 0;
    }

    /**
     * Unlike the int accessors, the fallback here is null rather than 0, so callers must handle
     * null.
     */
    public String getRemote_id() {
        AppMethodBeat.i(5275);
        if (extra_info != null) {
            String remoteId = extra_info.getRemote_id();
            AppMethodBeat.o(5275);
            return remoteId;
        }
        AppMethodBeat.o(5275);
        return null;
    }

    /**
     * Same fallback of 0 as the other extra_info accessors when extra_info is null.
     */
    public int getStb_brand_id() {
        AppMethodBeat.i(5316);
        if (extra_info != null) {
            int stbBrandId = extra_info.getStb_brand_id();
            AppMethodBeat.o(5316);
            return stbBrandId;
        }
        AppMethodBeat.o(5316);
        return 0;
    }

    public int getChange_type() {
        return change_type;
    }

    public void setChange_type(int change_type) {
        this.change_type = change_type;
    }

    public int getSup_id() {
        AppMethodBeat.i(5310);
        if (extra_info != null) {
            int supId = extra_info.getSup_id();
            AppMethodBeat.o(5310);
            return supId;
        }
        AppMethodBeat.o(5310);
        return 0;
    }

    public boolean isAuto() {
        AppMethodBeat.i(5282);
        // True only for exactly 100; a stored 200 (MANUAL), a 0, or a missing extra_info all give
        // false.
        boolean equals = getIs_manual() == AUTO;
        AppMethodBeat.o(5282);
        return equals;
    }

    @Keep
    class ExtraInfo implements Serializable {
        private int area_id; // 设备区域id
        private int brand_id; // 设备品牌id
        private int is_manual; // 是否手动设备(200)
        private String remote_id; // 设备遥控器id
        private int stb_brand_id; // 机顶盒品牌id
        private int sup_id; // 运营商id
        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public int getIs_manual() {
            return is_manual;
        }

        public void setIs_manual(int is_manual) {
            this.is_manual = is_manual;
        }

        public String getRemote_id() {
            return remote_id;
        }

        public void setRemote_id(String remote_id) {
            this.remote_id = remote_id;
        }

        public int getStb_brand_id() {
            return stb_brand_id;
        }

        public void setStb_brand_id(int stb_brand_id) {
            this.stb_brand_id = stb_brand_id;
        }

        public int getSup_id() {
            return sup_id;
        }

        public void setSup_id(int sup_id) {
            this.sup_id = sup_id;
        }
    }

    public boolean isAirCondition(){
        AppMethodBeat.i(5342);
        // Compares text, so sh_equip_type_id must be exactly "1"; "01", " 1" or null give false,
        // and equip_type_id is not consulted.
        boolean equals = String.valueOf(EQUIP_TYPE_AIR_CONDITION).equals(sh_equip_type_id);
        AppMethodBeat.o(5342);
        return equals;
    }

    public boolean isCommonType(){
        AppMethodBeat.i(5335);
        // True only for sh_equip_type_id "0"; the adapter then shows the setup hint instead of
        // query examples.
        boolean equals = String.valueOf(EQUIP_TYPE_COMMONS).equals(sh_equip_type_id);
        AppMethodBeat.o(5335);
        return equals;
    }

    public boolean isSTB(){
        AppMethodBeat.i(5348);
        // Matches only the text "23", the EQUIP_TYPE_SETTOP_BOX code.
        boolean equals = String.valueOf(EQUIP_TYPE_SETTOP_BOX).equals(sh_equip_type_id);
        AppMethodBeat.o(5348);
        return equals;
    }

    public String toJsonStr(){
        AppMethodBeat.i(5374);
        // A new Gson per call; by default it uses field names as JSON keys, skips static fields
        // and omits null fields, so unset strings and a null extra_info are left out.
        String jsonStr = new Gson().toJson(this);
        AppMethodBeat.o(5374);
        return jsonStr;
    }
}
