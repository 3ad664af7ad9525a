/*
 * Handles login for one platform by opening PlatformBrowser's login browser with a
 * PlatformLoginBean and an internal callback. That callback forwards the outcome to the caller's
 * listener first and then closes the browser, on both error and success. The Object overload casts
 * its bean to PlatformLoginBean, so any other type fails with ClassCastException before a browser
 * opens.
 */
package com.sdk.orion.ui.baselibrary.plantform.xmly;

import android.content.Context;
import android.util.Log;

import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.ui.baselibrary.plantform.BasePlantForm;
import com.sdk.orion.ui.baselibrary.plantform.PlatformBrowser;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Xmly extends BasePlantForm {

    @Override
    public void bindLogin(Context context, ResponseCallBackListener listener) {

    }

    @Override
    public void bindLogin(Context context, Object loginBean, ResponseCallBackListener listener) {
        AppMethodBeat.i(72257);
        bindLogin(context, (PlatformLoginBean) loginBean, listener);
        AppMethodBeat.o(72257);
    }

    /**
     * The listener is captured by the anonymous callback without a null check, so it must be
     * non-null by the time a result arrives.
     */
    public void bindLogin(Context context, PlatformLoginBean loginBean, ResponseCallBackListener listener) {
        AppMethodBeat.i(72254);
        PlatformBrowser.startLoginBrowser(context, "", loginBean, new ResponseCallBackListener() {
            @Override
            public void onError(String errcode, String errmsg) {
                AppMethodBeat.i(72243);
                listener.onError(errcode, errmsg);
                PlatformBrowser.closeBrowser(context);
                AppMethodBeat.o(72243);
            }

            @Override
            public void onSuccess(Object object) {
                AppMethodBeat.i(72246);
                onSuccess((PlatformLoginResponseBean) object);
                AppMethodBeat.o(72246);
            }

            public void onSuccess(PlatformLoginResponseBean platformLoginResponseBean) {
                AppMethodBeat.i(72239);
                Log.d("", "PlatformLoginResponseBean : " + platformLoginResponseBean);
                listener.onSuccess(platformLoginResponseBean);
                PlatformBrowser.closeBrowser(context);
                AppMethodBeat.o(72239);
            }
        });
        AppMethodBeat.o(72254);
    }

    @Override
    public void startPay(Context context, Object o, ResponseCallBackListener listener) {

    }
}
