/*
 * Turns a successful skill-center reply into a SkillCenterListBean. The body is handed to
 * AsyncGsonUtil, whose result or exception comes back through the anonymous callback. That
 * callback calls onResponse with the nested data, or onFailed with -1.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.SkillCenterListBean;
import com.sdk.orion.bean.XYOpenPlatform.XYSkillCenterResult;
import com.sdk.orion.utils.AsyncGsonUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @Description: 获取技能中心列表的回调
 */
public abstract class SkillCenterListCallBack extends OpenPlatformBaseCallBack {

    @Override
    public void onSucceed(String responseString) {

        AsyncGsonUtil.fromJson(responseString, XYSkillCenterResult.class, new AsyncGsonUtil.Callback<XYSkillCenterResult>() {
            @Override
            public void postResult(XYSkillCenterResult result) {
                // AppMethodBeat.i and o are paired with the same number on each exit path,
                // including the early return below.
                AppMethodBeat.i(76087);
                // A missing level (result, response or data) is reported as failure -1.
                if (result == null || result.getResponse() == null || result.getResponse().getData() == null) {
                    onFailed(-1, "result == null");
                    AppMethodBeat.o(76087);
                    return;
                }
                onResponse(result.getResponse().getData());
                AppMethodBeat.o(76087);
            }

            @Override
            public void postException(Exception e) {
                AppMethodBeat.i(76089);
                onFailed(-1, e.getMessage());
                AppMethodBeat.o(76089);
            }
        });
    }

    public abstract void onResponse(SkillCenterListBean listBean);

}
