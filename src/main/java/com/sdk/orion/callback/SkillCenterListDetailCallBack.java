/*
 * Same flow as the skill-center list callback, but for detail replies: AsyncGsonUtil parses the
 * body into XYSkillCenterDetailBean and reports back through postResult or postException.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.bean.XYOpenPlatform.XYSkillCenterDetailBean;
import com.sdk.orion.utils.AsyncGsonUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @Description: 获取技能中心列表详情的回调
 */
public abstract class SkillCenterListDetailCallBack extends OpenPlatformBaseCallBack {

    @Override
    public void onSucceed(String responseString) {

        AsyncGsonUtil.fromJson(responseString, XYSkillCenterDetailBean.class, new AsyncGsonUtil.Callback<XYSkillCenterDetailBean>() {
            @Override
            public void postResult(XYSkillCenterDetailBean result) {
                AppMethodBeat.i(76094);
                // A null result, response or data goes to onFailed with -1 and the fixed text
                // "result == null"; otherwise the nested SkillCenterDetailBean goes to onResponse.
                if (result == null || result.getResponse() == null || result.getResponse().getData() == null) {
                    onFailed(-1, "result == null");
                    AppMethodBeat.o(76094);
                    return;
                }
                onResponse(result.getResponse().getData());
                AppMethodBeat.o(76094);
            }

            @Override
            public void postException(Exception e) {
                // Parse exceptions also use code -1, carrying only the exception message, which
                // may be null.
                AppMethodBeat.i(76095);
                onFailed(-1, e.getMessage());
                AppMethodBeat.o(76095);
            }
        });
    }

    public abstract void onResponse(SkillCenterDetailBean detailBean);

}
