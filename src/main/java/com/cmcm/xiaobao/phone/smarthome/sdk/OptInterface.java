/*
 * Callbacks the SDK uses to open pages of the host app. Only openAddSmartHomeSkillPage must be
 * implemented; the others do nothing by default, and isXiaobao returns false.
 */
package com.cmcm.xiaobao.phone.smarthome.sdk;

import android.content.Context;

import com.sdk.orion.bean.SkillListBean;

/**
 * 外部依赖方法的接口集合
 */

public abstract class OptInterface {

    /**
     * 告诉外部部打开编辑名称的页面
     */
    public void openKookongEditNamePage(Context context, String kookongUserSelectBean){};

    public void openMijiaAuthActivity(Context context, SkillListBean.DataBean data) {}

    public abstract void openAddSmartHomeSkillPage(Context context);

    public boolean isXiaobao() {
        return false;
    }

}
