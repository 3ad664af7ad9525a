package com.sylador.ting.android.framework.smartdevice.util.bleconnect;

import com.sdk.orion.bean.RefreshTokenParamsBean;

public class ParamsUtil {

    public static RefreshTokenParamsBean getRefreshParams(){
        // A new, unfilled bean on every call. Callers own it and fill it themselves.
        RefreshTokenParamsBean paramsBean = new RefreshTokenParamsBean();
        return paramsBean;
    }
}
