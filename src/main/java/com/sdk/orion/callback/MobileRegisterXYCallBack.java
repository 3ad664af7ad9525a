/*
 * Parses the registration result through AsyncGsonUtil's callback. On a complete response, it
 * stores the mobile and speaker ids, then calls onResponse. A missing result, response or data, or
 * a parse exception, is reported through this object's own onFailed with code -1.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.MobileRegisterBean;
import com.sdk.orion.bean.XYOpenPlatform.XYMobileRegisterBean;
import com.sdk.orion.utils.AsyncGsonUtil;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public abstract class MobileRegisterXYCallBack extends OpenPlatformBaseCallBack {

    @Override
    public void onSucceed(String result) {
        AsyncGsonUtil.fromJson(result, XYMobileRegisterBean.class, new AsyncGsonUtil.Callback() {
            @Override
            public void postResult(Object result) {
                AppMethodBeat.i(76049);
                // Checks each level in turn, so the casts and getters below cannot hit null.
                if (result == null || ((XYMobileRegisterBean) result).getResponse() == null || ((XYMobileRegisterBean) result).getResponse().getData() == null) {
                    MobileRegisterXYCallBack.this.onFailed(-1, "result == null");
                } else {
                    MobileRegisterBean data = ((XYMobileRegisterBean) result).getResponse().getData();
                    Constant.saveMobileId(data.getMobileId());
                    Constant.saveMobileDeviceId(data.getMobileDeviceId());
                    Constant.saveSpeakerId(data.getControlSpeakerId());
                    Constant.saveSpeakerDeviceId(data.getControlSpeakerDeviceId());
                    // Called after all four ids are saved, so the listener sees them in Constant.
                    MobileRegisterXYCallBack.this.onResponse();
                }
                AppMethodBeat.o(76049);
            }

            @Override
            public void postException(Exception e) {
                AppMethodBeat.i(76051);
                // The exception message becomes the failure text.
                MobileRegisterXYCallBack.this.onFailed(-1, e.getMessage());
                AppMethodBeat.o(76051);
            }
        });
    }

    public abstract void onResponse();
}
