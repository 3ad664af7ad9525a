/*
 * Configures and starts FlutterBoost once for the application, wiring in the native router that
 * handles page opens and the plugin register that installs the channels. Call init3 from the
 * Application before any Flutter page is opened.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.Platform;
import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterView;

public class FlutterBoostInitializer {
    /*********************************引擎初始化*********************************/
    public static void init3(Application context){
    INativeRouter router = new FlutterNativeRouter();
    FlutterBoost.BoostPluginsRegister register = new FlutterPluginsRegister();
    // The engine starts as soon as any activity is created, renders through a texture view, and
    // runs with debug on.
    Platform platform = new FlutterBoost.ConfigBuilder(context, router)
            .isDebug(true)
            .whenEngineStart(FlutterBoost.ConfigBuilder.ANY_ACTIVITY_CREATED)
            .renderMode(FlutterView.RenderMode.texture)
            .pluginsRegister(register)
            .build();
    FlutterBoost.instance().init(platform);
    }
}
