/*
 * Click handler on SmartHomeEditNameActivity that sends the user off to pick a device category. It
 * traces the click through PluginAgent, opens the device type list with the activity's current
 * device info, and closes the edit screen. The join-point static part is prepared in the class
 * initializer, before any click can use it.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChangeTypeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SmartHomeEditNameActivity activity;

    ChangeTypeClickListener(SmartHomeEditNameActivity activity) {
        this.activity = activity;
    }

    static {
        AppMethodBeat.i(5967);
        ajc$preClinit();
        AppMethodBeat.o(5967);
    }

    private static void ajc$preClinit(){
        AppMethodBeat.i(5969);
        Factory factory = new Factory("SmartHomeEditNameActivity.java", ChangeTypeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeEditNameActivity$2", "android.view.View", "v", "", "void"), 157);
        AppMethodBeat.o(5969);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(5965);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // 选择设备品类，退出当前页面
        SmartHomeDeviceTypeListFragment.startDeviceList(activity.mActivity,
                activity.mDeviceInfo);
        // Finishing right after starting the list keeps the edit page off the back stack. After a
        // save, the type list's SaveDeviceTypeCallback opens a fresh edit page.
        activity.finish();
        AppMethodBeat.o(5965);
    }
}
