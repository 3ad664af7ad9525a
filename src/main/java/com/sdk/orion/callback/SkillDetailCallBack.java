/*
 * Parses a skill-detail reply with AsyncGsonUtil and passes the whole XYSkillDetail to onResponse.
 * A null result or a parse exception goes to onFailed with -1.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.XYOpenPlatform.XYSkillDetail;
import com.sdk.orion.utils.AsyncGsonUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @Description: 获取技能详情
 */
public abstract class SkillDetailCallBack extends OpenPlatformBaseCallBack {

    @Override
    public void onSucceed(String responseString) {

        AsyncGsonUtil.fromJson(responseString, XYSkillDetail.class, new AsyncGsonUtil.Callback<XYSkillDetail>() {
            @Override
            public void postResult(XYSkillDetail detail) {
                AppMethodBeat.i(78095);
                // Only the top object is checked here, so nested fields of the detail may still be
                // null when the subclass receives it.
                if (detail == null) {
                    onFailed(-1, "result == null");
                    AppMethodBeat.o(78095);
                    return;
                }
                onResponse(detail);
                AppMethodBeat.o(78095);
            }

            @Override
            public void postException(Exception e) {
                AppMethodBeat.i(78098);
                onFailed(-1, e.getMessage());
                AppMethodBeat.o(78098);
            }
        });
    }

    public abstract void onResponse(XYSkillDetail skillDetail);

}
