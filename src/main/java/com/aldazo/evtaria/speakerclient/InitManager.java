/*
 * Singleton that wires app-level services together. getInstance returns the object held by the
 * Singleton wrapper, which ManagerSingletonFactory creates. init then, in this order, registers an
 * account provider with the user center, sets up an MQTT push manager with the application
 * context, and installs SdkEventHandler as the SDK event listener. That listener forwards SDK
 * events over MQTT and reports the connection state back.
 */
package com.aldazo.evtaria.speakerclient;

import com.aldazo.evtaria.speakerclient.account.XmlyAccountProvider;
import com.aldazo.evtaria.speakerclient.push.mqtt.AliyunPushManager;
import com.sdk.orion.ui.baselibrary.SdkEventManager;
import com.sdk.orion.ui.baselibrary.listener.account.UserCenterManager;
import com.sdk.orion.ui.baselibrary.utils.Singleton;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class InitManager {
    private static Singleton<InitManager> sInstance;

    static {
        AppMethodBeat.i(53663);
        // Set only here, in the static initializer; no code shown reassigns it.
        sInstance = new ManagerSingletonFactory();
        AppMethodBeat.o(53663);
    }

    public static InitManager getInstance() {
        AppMethodBeat.i(53645);
        InitManager retVal = sInstance.get();
        AppMethodBeat.o(53645);
        return retVal;
    }

    /**
     * Each call creates new provider, push-manager and listener objects, so a second call repeats
     * every registration and initialises another push manager.
     */
    public void init(){
        AppMethodBeat.i(53648);
        registerUserCenterListener();
        startMqttPush();
        registerSdkListener();
        AppMethodBeat.o(53648);
    }

    private void registerUserCenterListener(){
        AppMethodBeat.i(53655);
        UserCenterManager.getIns().setUserCenterListener(new XmlyAccountProvider());
        AppMethodBeat.o(53655);
    }

    private void startMqttPush(){
        AppMethodBeat.i(53658);
        AliyunPushManager aliyunPushManager = new AliyunPushManager();
        aliyunPushManager.init(SpeakerApp.getAppContext());

        AppMethodBeat.o(53658);
    }

    private void registerSdkListener(){
        AppMethodBeat.i(53661);
        // The handler receives and stores this manager.
        SdkEventManager.getInstance().setEventListener(new SdkEventHandler(this));
        AppMethodBeat.o(53661);
    }

}
