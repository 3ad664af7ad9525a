/*
 * First step of registration. On a 200 code, it stores the mobile id and the controlled speaker's
 * ids from the data payload. It then requests the user id with a GetUserIDCallback that reports
 * back through this object.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.MobileRegisterBean;
import com.sdk.orion.bean.OvsBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;

public abstract class MobileRegisterCallBack extends StringCallBack {
    private final static int SUCCESS_CODE = 200;

    @Override
    public void onSucceed(final String result) {
        OvsBean ovsBean = GsonSingleton.get().fromJson(result, OvsBean.class);
        if (Integer.parseInt(ovsBean.getCode()) == SUCCESS_CODE) {
            MobileRegisterBean mobileRegisterBean = GsonSingleton.get().fromJson(ovsBean.getData(), MobileRegisterBean.class);
            Constant.saveMobileId(mobileRegisterBean.getMobileId());
            Constant.saveMobileDeviceId(mobileRegisterBean.getMobileDeviceId());
            Constant.saveSpeakerId(mobileRegisterBean.getControlSpeakerId());
            Constant.saveSpeakerDeviceId(mobileRegisterBean.getControlSpeakerDeviceId());
            // onResponse is not called here; GetUserIDCallback calls it after the user id arrives.
            // Other codes lead to no call at all.
            OrionClient.getInstance().getUserID(new GetUserIDCallback(this));
        }
    }

    public abstract void onResponse();

}
