/*
 * Parses a device-list reply with AsyncGsonUtil into XYDeviceResultBean and passes the nested
 * speaker list to onResponse. The anonymous callback receives either the parsed bean or the parse
 * exception, and both failure routes report code -1.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.XYOpenPlatform.XYDeviceResultBean;
import com.sdk.orion.utils.AsyncGsonUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * @Description: xy平台的获取音箱列表
 */
public abstract class XYDeviceListCallBack extends OpenPlatformBaseCallBack {

    @Override
    public void onSucceed(final String responseString) {
        AsyncGsonUtil.fromJson(responseString, XYDeviceResultBean.class, new AsyncGsonUtil.Callback<XYDeviceResultBean>() {
            @Override
            public void postResult(XYDeviceResultBean deviceResultBean) {
                AppMethodBeat.i(78200);
                // All four levels (bean, response, data, speaker list) must be non-null. An empty
                // speaker list still reaches onResponse as success.
                if (deviceResultBean == null || deviceResultBean.getResponse() == null || deviceResultBean.getResponse().getData() == null || deviceResultBean.getResponse().getData().getSpeaker_list() == null) {
                    onFailed(-1, "result == null");
                    AppMethodBeat.o(78200);
                    return;
                }
                onResponse(deviceResultBean.getResponse().getData().getSpeaker_list());
                AppMethodBeat.o(78200);
            }

            @Override
            public void postException(Exception e) {
                AppMethodBeat.i(78202);
                // A parse exception carries only its message, which may be null, to onFailed.
                onFailed(-1, e.getMessage());
                AppMethodBeat.o(78202);
            }
        });
    }

    public abstract void onResponse(List<SpeakerInfo> speakerList);
}
