/*
 * Extension point supplied to SmartHomeSdk.init2 that handles one skill data entry with a given
 * Context.
 */
package com.cmcm.xiaobao.phone.smarthome.sdk;

import android.content.Context;

import com.sdk.orion.bean.SkillListBean;

public abstract class SkillHandler {
    public abstract void handle(Context context, SkillListBean.DataBean dataBean);
}
