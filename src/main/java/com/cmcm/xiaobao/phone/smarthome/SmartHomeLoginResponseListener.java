/*
 * Handles the platform login response for the guide fragment: success shows a success toast and
 * calls bindPlatformLogin, while an error shows its second argument as a toast.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.widget.Toast;

import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SmartHomeLoginResponseListener implements ResponseCallBackListener {

    final SmartHomeGuideFragment fragment;

    SmartHomeLoginResponseListener(SmartHomeGuideFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoginSucceeded(PlatformLoginResponseBean beanResponse) {
        AppMethodBeat.i(6226);

        Toast.makeText(BaseApp.getAppContext(), "登录成功", Toast.LENGTH_SHORT).show();

        fragment.bindPlatformLogin();
        AppMethodBeat.o(6226);
    }

    @Override
    public void onError(String i, String s) {
        AppMethodBeat.i(6228);

        // Only s is shown; i is ignored.
        Toast.makeText(BaseApp.getAppContext(), s, Toast.LENGTH_SHORT).show();
        AppMethodBeat.o(6228);
    }

    @Override
    public void onSuccess(Object o) {
        AppMethodBeat.i(6229);
        // The generic success value must be a PlatformLoginResponseBean; any other type makes the
        // cast throw ClassCastException.
        onLoginSucceeded((PlatformLoginResponseBean)o);
        AppMethodBeat.o(6229);
    }
}
