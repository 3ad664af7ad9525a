/*
 * Derives the app channel from the package name once, caches it, and picks the device sync task
 * that fits that channel. init must run before getChannel because getChannel reads the stored
 * context, and only the first context passed to init is kept. Both createDeviceManager and
 * isChannelTwo go through getChannel, so either one can trigger the lookup.
 */
package com.cmcm.xiaobao.phone.smarthome.sdk;

import android.content.Context;

import com.cmcm.xiaobao.phone.smarthome.base.FirstErrorParallelTask;
import com.cmcm.xiaobao.phone.smarthome.model.ChannelBean;
import com.cmcm.xiaobao.phone.smarthome.sync.MideaDiscoveryTask;
import com.cmcm.xiaobao.phone.smarthome.sync.SyncUserDevicesTask;
import com.sdk.orion.utils.OrionSwitchUtil;

public class ChannelConfig {
    private static ChannelBean channel;
    private static Context context;

    public static void init(Context context) {
        // Calls after the first are ignored, so the first context passed is the one that is kept.
        if(ChannelConfig.context != null) return;
        ChannelConfig.context = context;
    }

    public static FirstErrorParallelTask createDeviceManager() {
        // Channel 2 gets the discovery task; channel 1 and any other value get
        // SyncUserDevicesTask, each wrapped in a FirstErrorParallelTask.
        switch (ChannelConfig.getChannel().channel) {
            case 2:
                return new FirstErrorParallelTask(new MideaDiscoveryTask());
            case 1:
            default:
                return new FirstErrorParallelTask(new SyncUserDevicesTask());
        }

    }

    public static boolean isChannelTwo() {
        return 2 == ChannelConfig.getChannel().channel;
    }

    public static ChannelBean getChannel() {
        // Built on first call and then cached, so a later change of package or context has no
        // effect.
        if(channel == null) {
            String packageName = context.getPackageName();
            if ("com.cmcm.xiaobao.phone".equals(packageName)) {
                channel = new ChannelBean(1, "小豹", "1001",
                        "YOUR_CLIENT_ID_1", "YOUR_OVS_CLIENT_ID_1",
                        "YOUR_OVS_CLIENT_SECRET_1", "YOUR_UCENTER_CLIENT_ID_1",
                        "YOUR_UCENTER_CLIENT_SECRET_1");
                // Only this branch turns on the Orion switch; an unknown package gets the same
                // channel values but leaves the switch untouched.
                OrionSwitchUtil.setNeedSwich(true);
            } else if("com.cmcm.xiaomei.phone".equals(packageName)) {
                channel = new ChannelBean(2, "小美", "3001",
                        "YOUR_CLIENT_ID_2", "YOUR_OVS_CLIENT_ID_2",
                        "YOUR_OVS_CLIENT_SECRET_2", "YOUR_UCENTER_CLIENT_ID_2",
                        "YOUR_UCENTER_CLIENT_SECRET_2");
            } else {
                // Any other package name falls back to channel 1 with the same values as the first
                // branch.
                channel = new ChannelBean(1, "小豹", "1001",
                        "YOUR_CLIENT_ID_1", "YOUR_OVS_CLIENT_ID_1",
                        "YOUR_OVS_CLIENT_SECRET_1", "YOUR_UCENTER_CLIENT_ID_1",
                        "YOUR_UCENTER_CLIENT_SECRET_1");
            }
        }
        return channel;
    }

}
