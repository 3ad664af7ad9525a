// Stand-in for FlutterBoost (not on Maven Central), over the Flutter embedding stand-in (no Dart engine):
// the settings init() is given.
package com.idlefish.flutterboost;

import android.app.Application;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterView;

public class Platform {
    public final Application application;
    public final INativeRouter router;
    public final boolean debug;
    public final int whenEngineStart;
    public final FlutterView.RenderMode renderMode;
    public final FlutterBoost.BoostPluginsRegister pluginsRegister;

    Platform(Application application, INativeRouter router, boolean debug, int whenEngineStart,
             FlutterView.RenderMode renderMode, FlutterBoost.BoostPluginsRegister pluginsRegister) {
        this.application = application;
        this.router = router;
        this.debug = debug;
        this.whenEngineStart = whenEngineStart;
        this.renderMode = renderMode;
        this.pluginsRegister = pluginsRegister;
    }
}
