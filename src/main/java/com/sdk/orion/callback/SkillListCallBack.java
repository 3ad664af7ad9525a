/*
 * Parses a skill-list reply with AsyncGsonUtil into XYSkillResult and hands its list of skills to
 * onResponse. A missing result or list, or a parse exception, goes to onFailed with -1.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.XYOpenPlatform.XYSkillResult;
import com.sdk.orion.utils.AsyncGsonUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * @Description: 获取技能列表回调
 */
public abstract class SkillListCallBack extends OpenPlatformBaseCallBack {

    public abstract void onResponse(List<XYSkillResult.XYSkill> skillList);

    @Override
    public void onSucceed(String responseString) {
        AsyncGsonUtil.fromJson(responseString, XYSkillResult.class, new AsyncGsonUtil.Callback<XYSkillResult>() {
            @Override
            public void postResult(XYSkillResult result) {
                AppMethodBeat.i(78113);
                // The list is read straight from the top-level result, not from a nested response
                // object, and an empty list still counts as success.
                if (result == null || result.getList() == null) {
                    onFailed(-1, "result == null");
                    AppMethodBeat.o(78113);
                    return;
                }
                onResponse(result.getList());
                AppMethodBeat.o(78113);
            }

            @Override
            public void postException(Exception e) {
                AppMethodBeat.i(78116);
                onFailed(-1, e.getMessage());
                AppMethodBeat.o(78116);
            }
        });
    }
}
