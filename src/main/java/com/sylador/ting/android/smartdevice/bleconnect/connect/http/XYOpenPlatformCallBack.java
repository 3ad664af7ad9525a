/*
 * Turns the raw text of an open-platform answer into its token data bean for CommonRequestM's
 * request flow.
 */
package com.sylador.ting.android.smartdevice.bleconnect.connect.http;

import com.sdk.orion.utils.GsonSingleton;
import com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean;
import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM;

/**
 * Parses an open-platform token answer ({"response":{"data":{...}}}) into its token data.
 */
public abstract class XYOpenPlatformCallBack implements CommonRequestM.IRequestCallBack<XMResponseBean.ResponseBean.DataBean> {

    @Override
    public XMResponseBean.ResponseBean.DataBean success(String result) throws Exception {
        // Gives null when the text parses to null or has no response part; malformed JSON throws
        // from Gson to the caller.
        XMResponseBean bean = GsonSingleton.get().fromJson(result, XMResponseBean.class);
        return bean != null && bean.getResponse() != null ? bean.getResponse().getData() : null;
    }
}
