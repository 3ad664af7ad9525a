package com.ximalaya.ting.android.apm.startup;

import android.app.Application;

import com.ximalaya.ting.android.apmbase.IApmModule;
import com.ximalaya.ting.android.apmbase.IModuleLogger;
import com.ximalaya.ting.android.apmbase.ModuleConfig;

import java.util.Map;

/** The startup APM module: StartUpRecord reports through the logger while the config is enabled. */
public class ApmStartUpModule implements IApmModule {
    static volatile ModuleConfig sModuleConfig;
    static volatile IModuleLogger mIModuleLogger;

    @Override
    public String getModuleName() {
        return "startup";
    }

    @Override
    public void init(Application application, ModuleConfig config, boolean isDebuggable, IModuleLogger logger) {
        sModuleConfig = config;
        mIModuleLogger = logger;
    }

    @Override
    public void initForDebugger(Application application, IModuleLogger logger) {
        ModuleConfig config = new ModuleConfig();
        config.setEnable(true);
        sModuleConfig = config;
        mIModuleLogger = logger;
    }

    @Override
    public void release(Application application) {
        sModuleConfig = null;
        mIModuleLogger = null;
    }

    @Override
    public void saveData(Map<String, Object> data) {
        // startup records come from StartUpRecord alone; posted data is not kept by this module
    }
}
