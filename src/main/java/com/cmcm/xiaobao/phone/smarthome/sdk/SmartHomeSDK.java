package com.cmcm.xiaobao.phone.smarthome.sdk;

import android.content.Context;

import com.cmcm.xiaobao.phone.smarthome.socket.SocketMgr;

/**
 * Entry of the smart-home SDK for the callers that set it up with app credentials and an
 * OptInterface (the other entry, SmartHomeSdk.init2, takes a SkillHandler). Both share one
 * application context: SmartHomeSdk.init2 stores its context here too.
 */
public class SmartHomeSDK {
    public static boolean DEBUG = false;

    private static final SmartHomeSDK INSTANCE = new SmartHomeSDK();
    private static boolean skillsRegistered;

    Context appContext;
    private OptInterface optInterface;

    private SmartHomeSDK() {
    }

    public static SmartHomeSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug, String channel, String appId, String clientId, String secret,
                     OptInterface optInterface) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DEBUG = debug;
        this.optInterface = optInterface;
        SocketMgr.getIns().constructSocketAtStartup();
    }

    public Context getAppContext() {
        return appContext;
    }

    public boolean isXiaobao() {
        return optInterface != null && optInterface.isXiaobao();
    }

    /**
     * Registers the smart-home skill pages once, when the skill list first shows a smart-home skill.
     */
    public static synchronized void setInitRegistSkill() {
        if (!skillsRegistered) {
            skillsRegistered = true;
            SmartHomeSdk.registerSkills();
        }
    }
}
