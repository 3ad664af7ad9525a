// Stand-in for FlutterBoost (not on Maven Central), over the Flutter embedding stand-in (no Dart engine):
// init() registers the app's plugins at once on an in-memory plugin registry; a platform call reaches its
// channel's handler through call().
package com.idlefish.flutterboost;

import android.app.Application;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * Acts as the plugin registry, the messenger and the view registry itself, so each plugin's
 * registrar hands back this same object. Handlers and view factories live in maps keyed by channel
 * or view type. send finds the handler under the lock and then calls it on the caller's thread.
 */
public class FlutterBoost implements PluginRegistry, BinaryMessenger, PlatformViewRegistry {
    public interface BoostPluginsRegister {
        void registerPlugins(PluginRegistry registry);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, PlatformViewFactory> viewFactories = new HashMap<>();
    private final Map<String, Registrar> plugins = new HashMap<>();
    private Platform platform;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    /**
     * Only pluginsRegister is used here, and no engine is started. FlutterBoost starts its Dart
     * engine at the point whenEngineStart names and registers plugins on that engine. This stub
     * keeps whenEngineStart, renderMode and debug only on platform.
     */
    public synchronized void init(Platform platform) {
        this.platform = platform;
        if (platform.pluginsRegister != null) {
            platform.pluginsRegister.registerPlugins(this);
        }
    }

    public synchronized Platform platform() {
        return platform;
    }

    @Override
    public synchronized Registrar registrarFor(String pluginKey) {
        Registrar registrar = plugins.get(pluginKey);
        if (registrar == null) {
            registrar = new Registrar() {
                @Override
                public BinaryMessenger messenger() {
                    return FlutterBoost.this;
                }

                @Override
                public PlatformViewRegistry platformViewRegistry() {
                    return FlutterBoost.this;
                }
            };
            plugins.put(pluginKey, registrar);
        }
        return registrar;
    }

    @Override
    public synchronized boolean hasPlugin(String pluginKey) {
        return plugins.containsKey(pluginKey);
    }

    @Override
    public synchronized void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public boolean send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, result);
        return true;
    }

    @Override
    public synchronized boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return viewFactories.put(viewTypeId, factory) == null;
    }

    public synchronized PlatformViewFactory viewFactory(String viewTypeId) {
        return viewFactories.get(viewTypeId);
    }

    public static class ConfigBuilder {
        public static final int IMMEDIATELY = 0;
        public static final int FLUTTER_ACTIVITY_CREATED = 1;
        public static final int ANY_ACTIVITY_CREATED = 2;

        private final Application application;
        private final INativeRouter router;
        private boolean debug;
        private int whenEngineStart = ANY_ACTIVITY_CREATED;
        private FlutterView.RenderMode renderMode = FlutterView.RenderMode.texture;
        private BoostPluginsRegister pluginsRegister;

        public ConfigBuilder(Application application, INativeRouter router) {
            this.application = application;
            this.router = router;
        }

        public ConfigBuilder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ConfigBuilder whenEngineStart(int whenEngineStart) {
            this.whenEngineStart = whenEngineStart;
            return this;
        }

        public ConfigBuilder renderMode(FlutterView.RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public ConfigBuilder pluginsRegister(BoostPluginsRegister pluginsRegister) {
            this.pluginsRegister = pluginsRegister;
            return this;
        }

        public Platform build() {
            return new Platform(application, router, debug, whenEngineStart, renderMode, pluginsRegister);
        }
    }
}
