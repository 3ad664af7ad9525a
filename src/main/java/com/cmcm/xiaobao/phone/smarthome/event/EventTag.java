/*
 * Defines event message types. The classes without fields signal by their type alone.
 * RefreshSh_equip_type_id, EquipInfoEvent and SkillEvent carry values that their constructors set
 * into public, mutable fields. @Keep stops code shrinking from removing or renaming the classes it
 * marks.
 */
package com.cmcm.xiaobao.phone.smarthome.event;

import androidx.annotation.Keep;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;
import com.sdk.orion.bean.SkillListBean;

/**
 * Message: 事件通知
 */
@Keep
public class EventTag {

    @Keep
    public static class RefreshDeviceList {

    }

    @Keep
    public static class FinishBrandList {

    }

    @Keep
    public static class FinishBrandDetail {

    }
    
    @Keep
    public static class JumpDeviceList {

    }

    @Keep
    public static class RefreshSh_equip_type_id {
        public String Sh_equip_type_id;

        public RefreshSh_equip_type_id(String sh_equip_type_id) {
            Sh_equip_type_id = sh_equip_type_id;
        }
    }


    public static class EquipInfoEvent {
        public SmartHomeSyncDataBean.NewEquipInfoBean equipInfo;
        public boolean online;

        /**
         * The argument order is online first, then the equipment bean, which is the reverse of the
         * field order.
         */
        public EquipInfoEvent(boolean online, SmartHomeSyncDataBean.NewEquipInfoBean equipInfo) {
            this.equipInfo = equipInfo;
            this.online = online;
        }
    }

    public static class EmptyEvent {

    }

    public static class SkillEvent {
        public int code;
        public String message;
        public SkillListBean.DataBean skill;

        /**
         * code, message and skill are stored exactly as passed, and none of them is checked for
         * null.
         */
        public SkillEvent(int code, String message, SkillListBean.DataBean skill) {
            this.code = code;
            this.message = message;
            this.skill = skill;
        }
    }


}
