/*
 * Only the bindLogin that takes an Object does any work. It casts to PlatformLoginBean and opens
 * the login browser with a LoginCallback that wraps the caller's listener. The payment method and
 * the two-argument login do nothing.
 */
package com.cmcm.xiaobao.phone.smarthome.platform;

import android.content.Context;
import android.util.Log;

import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.ui.baselibrary.plantform.BasePlantForm;
import com.sdk.orion.ui.baselibrary.plantform.PlatformBrowser;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PlatformLoginForm extends BasePlantForm {

    /**
     * Empty, so the listener is never called and a caller waiting on it gets no result.
     */
    @Override
    public void bindLogin(Context context, ResponseCallBackListener callBackListener) {
    }

    @Override
    public void startPay(Context context, Object object, ResponseCallBackListener callBackListener) {

    }

    @Override
    public void bindLogin(Context context, Object object, ResponseCallBackListener responseCallBackListener) {
        AppMethodBeat.i(23696);
        // The cast to PlatformLoginBean selects the typed overload below instead of calling this
        // method again, and any other object type throws ClassCastException.
        bindLogin(context, (PlatformLoginBean) object, responseCallBackListener);
        AppMethodBeat.o(23696);
    }


    /**
     * 打开登录页面进行授权
     */
    public void bindLogin(final Context context, PlatformLoginBean platformLoginBean, ResponseCallBackListener listener) {
        AppMethodBeat.i(23692);
        Log.d("test", "网络加载成功，更新Cache缓存00000");
        PlatformBrowser.startLoginBrowser(context, "", platformLoginBean, new LoginCallback(this, context, listener));
        AppMethodBeat.o(23692);
    }
}
