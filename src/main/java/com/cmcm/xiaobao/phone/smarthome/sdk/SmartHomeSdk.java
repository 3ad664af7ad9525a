/*
 * Process-wide entry point for the SDK. getInstance returns one lazily created instance, and init2
 * wires everything together: it stores the skill handler, makes sure an open ID exists, configures
 * Config, records the enabled flag and context, hands the context to ChannelConfig, starts the
 * socket, and sets the log delegate. registerSkills is static and separate from init2, so callers
 * must invoke it on their own.
 */
package com.cmcm.xiaobao.phone.smarthome.sdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.DefaultDelegate;
import app.log.Delegate;
import app.log.DelegateManager;
import app.log.LogUtil;

import com.cmcm.xiaobao.phone.smarthome.ResStyle;
import com.cmcm.xiaobao.phone.smarthome.net.SocketManager;
import com.cmcm.xiaobao.phone.smarthome.mijia.MijiaSkill;
import com.cmcm.xiaobao.phone.smarthome.newskill.NativeLoginApiSkill;
import com.cmcm.xiaobao.phone.smarthome.newskill.NativeLoginSdkSkill;
import com.cmcm.xiaobao.phone.smarthome.newskill.OauthApiSkill;
import com.zalrovo.tools.service.Config;
import com.sdk.orion.callback.GetUserIDCallback;
import com.sdk.orion.lib.skillbase.OrionSkillRegister;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

public class SmartHomeSdk {
    /**
     * volatile lets the double-checked locking in getInstance publish the instance fully built.
     */
    private static volatile SmartHomeSdk instance;
    private Context context;
    private SkillHandler skillHandler;
    public static int defaultTheme = ResStyle.sh_sdk_default_theme;//默认UI主题，可覆盖修改

    public static boolean sdkEnabled = true;

    private SmartHomeSdk() {

    }

    public static SmartHomeSdk getInstance() {
        if (instance == null) {
            synchronized (SmartHomeSdk.class) {
                if (instance == null) {
                    instance = new SmartHomeSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Binds numeric skill types to their skill classes with OrionSkillRegister.
     */
    public static void registerSkills() {
        OrionSkillRegister.getInstance().register(10, NativeLoginSdkSkill.class);
        OrionSkillRegister.getInstance().register(13, OauthApiSkill.class);
        OrionSkillRegister.getInstance().register(31, MijiaSkill.class);
        OrionSkillRegister.getInstance().register(16, NativeLoginApiSkill.class);
    }

    public SmartHomeSdk init2(Context context, boolean enabled, String clientId, String domain, String sendUrl, String sendNativeUrl,@NonNull SkillHandler skillHandler) {
        this.skillHandler = skillHandler;
        // Runs before the context is stored, which works because ensureOpenId only goes through
        // OrionClient and Constant.
        ensureOpenId();
        Config.getInstance().init(clientId, domain, sendUrl, sendNativeUrl);
        sdkEnabled = enabled;
        // The context must be set before ChannelConfig.init and initSocket: connect registers its
        // receiver through getContext, and SocketErrors reads the same context.
        this.context = context;
        SmartHomeSDK.getInstance().appContext = context;
        // ChannelConfig keeps only the first context, so calling init2 again does not change the
        // channel lookup.
        ChannelConfig.init(this.context);
        initSocket();
        registerListener(new DefaultDelegate());
        return this;
    }

    /**
     * 保证OrionOpenId已经初始化
     */
    public void ensureOpenId() {
        // An ID that is already present skips the network request and is just logged.
        if (!TextUtils.isEmpty(Constant.getOpenID())){
            LogUtil.log("SmartHomeSDK", "openId===" + Constant.getOpenID());
            return;
        }
        OrionClient orionClient = OrionClient.getInstance();
        // The result arrives later through RegisterCallback, which only logs it.
        orionClient.getUserID(new GetUserIDCallback(new RegisterCallback(this)));
    }


    public SkillHandler getSkillHandler() {
        return skillHandler;
    }

    public void initSocket() {
        SocketManager.getInstance().connect();
    }

    public Context getContext() {
        return context;
    }

    private void registerListener(Delegate listener){
        // Replaces whatever log delegate was set before; init2 passes a DefaultDelegate here.
        DelegateManager.getInstance().setDelegate(listener);
    }

}
