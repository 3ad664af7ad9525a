package com.ximalaya.ting.android.apmbase;

import android.app.Application;

import java.util.Map;

/** One APM module (startup, ...): XmApm starts it with its config and logger and releases it. */
public interface IApmModule {
    String getModuleName();

    void init(Application application, ModuleConfig config, boolean isDebuggable, IModuleLogger logger);

    void initForDebugger(Application application, IModuleLogger logger);

    void release(Application application);

    void saveData(Map<String, Object> data);
}
