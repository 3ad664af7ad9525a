/*
 * Chooses one channel profile (number, display name, app and client credentials) from the host
 * app's package name, caches it, and serves every getter from that cached profile. init must store
 * a Context before the first getChannel call, because the profile is built lazily from sContext.
 * An unrecognised package falls back to the channel 1 profile, but only the exact package in
 * XIAOBAO_PKG_NAME also turns on OrionSwitchUtil's switch flag. getSyncTask then picks the
 * device-sync implementation from the channel number.
 */
package com.cmcm.xiaobao.phone.smarthome.sdk;

import android.content.Context;

import com.cmcm.xiaobao.phone.smarthome.base.ParallelSyncDeviceTask;
import com.cmcm.xiaobao.phone.smarthome.model.ChannelBean;
import com.cmcm.xiaobao.phone.smarthome.sync.DecoveryDeviceTask;
import com.cmcm.xiaobao.phone.smarthome.sync.DefaultApiSyncTask;
import com.sdk.orion.utils.OrionSwitchUtil;

public class ChannelUtil {

    public static final boolean orion_env = true;
    public static final boolean orion_env_pre = false;


    private static final String XIAOBAO_PKG_NAME = "com.cmcm.xiaobao.phone";
    private static final String XIAOMEI_PKG_NAME = "com.cmcm.xiaomei.phone";

    public static final String XIAOBAO_OVS_CLIENT_ID_TEST = "YOUR_XIAOBAO_TEST_CLIENT_ID";
    public static final String XIAOBAO_OVS_CLIENT_SECRET_TEST = "YOUR_XIAOBAO_TEST_CLIENT_SECRET";

    public static final String XIAOBAO_UCLIENT_ID_TEST = "YOUR_XIAOBAO_TEST_CLIENT_ID";
    public static final String XIAOBAO_UCLIENT_SECRET_TEST = "YOUR_XIAOBAO_TEST_CLIENT_SECRET";

    public static final String XIAOBAO_OVS_CLIENT_ID = "YOUR_XIAOBAO_OVS_CLIENT_ID";
    public static final String XIAOBAO_OVS_CLIENT_SECRET = "YOUR_XIAOBAO_OVS_CLIENT_SECRET";
    private static final String XIAOBAO_APP_ID = "YOUR_XIAOBAO_APP_ID";
    private static final String XIAOBAO_SECRET = "YOUR_XIAOBAO_SECRET";

    public static final String XIAOMEI_OVS_CLIENT_ID = "YOUR_XIAOMEI_OVS_CLIENT_ID";
    public static final String XIAOMEI_OVS_CLIENT_SECRET = "YOUR_XIAOMEI_OVS_CLIENT_SECRET";
    private static final String XIAOMEI_APP_ID = "YOUR_XIAOMEI_APP_ID";
    private static final String XIAOMEI_SECRET = "YOUR_XIAOMEI_SECRET";

    private static final String EVTARIA_APP_ID = "YOUR_EVTARIA_APP_ID";
    private static final String EVTARIA_SECRET = "YOUR_EVTARIA_SECRET";

    private static Context sContext;
    private static ChannelBean sChannel;

    /**
     * Channel numbers that isXiaoMei, isXiaoBao and getSyncTask compare against; getChannel
     * assigns only these two, using 1 for the fallback.
     */
    private static final int XIAOMEI_CHANNEL = 2;
    private static final int XIAOBAO_CHANNEL = 1;

    public static final String XIAOBAO_UCLIENT_ID = "YOUR_XIAOBAO_UCLIENT_ID";
    public static final String XIAOBAO_UCLIENT_SECRET = "YOUR_XIAOBAO_UCLIENT_SECRET";

    public static final String XIAOMEI_UCLIENT_ID = "YOUR_XIAOMEI_UCLIENT_ID";
    public static final String XIAOMEI_UCLIENT_SECRET = "YOUR_XIAOMEI_UCLIENT_SECRET";

    /**
     * Holds the same text as XIAOBAO_OVS_CLIENT_ID and does not follow the detected channel,
     * unlike getOvsClientId.
     */
    public static final String CLIENT_ID = "YOUR_XIAOBAO_OVS_CLIENT_ID";

    private static final String XIAOMEI_NAME = "小美";
    private static final String XIAOBAO_NAME = "小豹";


    /**
     * Only the first Context is kept and later calls are ignored. Since the profile is also
     * cached, the channel cannot change for the life of the process.
     */
    public static void init(Context context)
    {
        if (sContext == null)
            sContext = context;
    }

    public static String getOvsClientId()
    {
        return getChannel().ovsClientId;
    }

    public static String getOvsClientSecret()
    {
        return getChannel().ovsClientSecret;
    }

    /**
     * Because unknown packages get channel 1, this is false for them while isXiaoBao is true.
     */
    public static boolean isXiaoMei()
    {
        return XIAOMEI_CHANNEL == getChannel().channel;
    }

    public static boolean isXiaoBao()
    {
        return XIAOBAO_CHANNEL == getChannel().channel;
    }

    public static String getUClientId()
    {
        return getChannel().uClientId;
    }

    public static String getUClientSecret()
    {
        return getChannel().uClientSecret;
    }


    public static String getChannelName(){
        return getChannel().name;
    }

    public static ChannelBean getChannel()
    {
        // The profile is built once, on the first call. sContext must already be set, or
        // getPackageName throws a NullPointerException.
        if (sChannel == null) {
            String packageName = sContext.getPackageName();

            if (XIAOBAO_PKG_NAME.equals(packageName)) {
                sChannel = new ChannelBean(XIAOBAO_CHANNEL, XIAOBAO_NAME, XIAOBAO_APP_ID, XIAOBAO_SECRET,
                        XIAOBAO_OVS_CLIENT_ID, XIAOBAO_OVS_CLIENT_SECRET,
                        XIAOBAO_UCLIENT_ID, XIAOBAO_UCLIENT_SECRET);
                // Only here is the switch enabled; the fallback branch below uses the same
                // credentials but leaves the flag untouched.
                OrionSwitchUtil.setNeedSwich(true);
            } else if (XIAOMEI_PKG_NAME.equals(packageName)) {
                sChannel = new ChannelBean(XIAOMEI_CHANNEL, XIAOMEI_NAME, XIAOMEI_APP_ID, XIAOMEI_SECRET,
                        XIAOMEI_OVS_CLIENT_ID, XIAOMEI_OVS_CLIENT_SECRET,
                        XIAOMEI_UCLIENT_ID, XIAOMEI_UCLIENT_SECRET);
            } else {
                // Any other package, for example a debug build with a different package name, is
                // treated as channel 1.
                sChannel = new ChannelBean(XIAOBAO_CHANNEL, XIAOBAO_NAME, XIAOBAO_APP_ID, XIAOBAO_SECRET,
                        XIAOBAO_OVS_CLIENT_ID, XIAOBAO_OVS_CLIENT_SECRET,
                        XIAOBAO_UCLIENT_ID, XIAOBAO_UCLIENT_SECRET);
            }
        }

        return sChannel;
    }

    public static String getAppId()
    {
        return getChannel().appId;
    }

    public static String getSecret()
    {
        return getChannel().secret;
    }

    /**
     * Builds a new task on every call. Channel 1 wraps DefaultApiSyncTask and channel 2 wraps
     * DecoveryDeviceTask.
     */
    public static ParallelSyncDeviceTask getSyncTask() {
        ParallelSyncDeviceTask task = null;
        //打开同步通道
        switch (getChannel().channel) {
            case XIAOBAO_CHANNEL:
                task = new ParallelSyncDeviceTask(new DefaultApiSyncTask());
                break;
            case XIAOMEI_CHANNEL:
                task = new ParallelSyncDeviceTask(new DecoveryDeviceTask());
                break;
            // getChannel yields only 1 or 2, so this branch simply repeats the channel 1 choice.
            default:
                task = new ParallelSyncDeviceTask(new DefaultApiSyncTask());
        }

        return task;
    }
}
