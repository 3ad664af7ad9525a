/*
 * Sets up a socket-based smart-home skill by supplying three things: the platform id from the
 * skill record, the supported-devices text resource and the removeAccount logout action. Login and
 * all other behaviour come from BaseSocketSmartHomeSkill.
 */
package com.cmcm.xiaobao.phone.smarthome.newskill;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.base.BaseSocketSmartHomeSkill;

public class NativeLoginSdkSkill extends BaseSocketSmartHomeSkill {


    public NativeLoginSdkSkill() {
        LOG_TAG = "NativeLoginSdkSkill";
    }



    @Override
    protected String getPlatFormId() {
        return mSkill.getOvs_platform_id();
    }

    @Override
    protected int getSupportDevicesText() {
        return SmartHomeStrings.haier_support;
    }


    @Override
    protected String getLogoutAction() {
        return "/SmartHome/removeAccount";
    }

}
