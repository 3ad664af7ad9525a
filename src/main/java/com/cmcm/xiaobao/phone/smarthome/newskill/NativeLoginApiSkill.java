/*
 * Sets up a smart-home skill whose account login uses a native screen. The platform id comes from
 * the skill record, and the login step opens SmartHomeLoginFragment with a title and the skill.
 * Logout uses the removeAccount action. Everything else is inherited from BaseSmartHomeSkill.
 */
package com.cmcm.xiaobao.phone.smarthome.newskill;

import android.app.Activity;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeLoginFragment;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill;

public class NativeLoginApiSkill extends BaseSmartHomeSkill {


    public NativeLoginApiSkill() {
        LOG_TAG = "JiLianSkill";
    }


    @Override
    protected String getPlatFormId() {
        return mSkill.getOvs_platform_id();
    }

    @Override
    protected int getSupportDevicesText() {
        return SmartHomeStrings.orvibo_support;
    }

    @Override
    protected void goLogin(Activity context) {
        SmartHomeLoginFragment.start(context,
                context.getString(SmartHomeStrings.midea_login),mSkill);
    }

    @Override
    protected String getLogoutAction() {
        return "/SmartHome/removeAccount";
    }
}
