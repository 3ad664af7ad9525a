/*
 * Sets up the hybrid web layer once per process, then acts as its ready checker, URL interceptor
 * and config-update listener. init must run first, because it stores the application context that
 * shouldIntercept, dispatchCallback and setUserAgent read; until then that context is null. init
 * configures the script and web plugins, debug and file logging from config-center flags, the old
 * JS SDK switch and the user agent. It also registers this object with the config center so
 * onUpdateSuccess can refresh the switch later. The single instance comes from a holder class that
 * the JVM initializes on the first getInstance call.
 */
package com.aldazo.evtaria.xmhybrid;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.constants.BaseConstants;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;
import com.sylador.ting.android.framework.smartdevice.util.DeviceUtil;
import com.ximalaya.ting.android.configurecenter.base.IConfigureCenter;
import com.ximalaya.ting.android.hybridview.DebugSwitch;
import com.ximalaya.ting.android.hybridview.HybridCallback;
import com.ximalaya.ting.android.hybridview.HybridEnv;
import com.ximalaya.ting.android.hybridview.HybridLogger;
import com.ximalaya.ting.android.hybridview.HybridManager;
import com.ximalaya.ting.android.hybridview.HybridManager2;
import com.ximalaya.ting.android.hybridview.JsBridge;
import com.ximalaya.ting.android.hybridview.ReadyChecker;
import com.ximalaya.ting.android.hybridview.UrlInterceptor;
import com.ximalaya.ting.android.hybridview.log.HybridLogSettings;
import com.ximalaya.prerequest.GlobalSettings;
import config.center.ConfigCenter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.LoggerFileKeeper;
import com.aldazo.evtaria.xmhybrid.plugin.WebPlugin;
import com.aldazo.evtaria.xmhybrid.script.ScriptPlugin;
import com.aldazo.evtaria.xmhybrid.script.ScriptProviderPlugin;
import com.aldazo.evtaria.xmhybrid.script.TraceScriptProvider;

public class HybridInitializer implements ReadyChecker, UrlInterceptor, IConfigureCenter.ConfigUpdateListener {

    private HybridInitializer() {
    }

    private Context appContext;

    public static HybridInitializer getInstance() {
        return HybridInitializerHolder.instance;
    }

    private static final class HybridInitializerHolder {
        public static final HybridInitializer instance = new HybridInitializer();
    }

    public void init(final Application application) {
        AppMethodBeat.i(90736);
        this.appContext = application;

        HybridManager.getInstance().init(application, ScriptProviderPlugin.class, new TraceScriptProvider());
        HybridManager.getInstance().setConfig(new ScriptPlugin());

        DebugSwitch.setDebug(ConstantsOpenSdk.isDebug);

        HybridEnv.init(application);

        // A zero flag, the default when the key is absent, skips log-setting setup here; any
        // nonzero value is stored as the keep-log flag and also turns on file logging below.
        int keepLogFlag = ConfigCenter.getInstance().getIntOrDefault("sys", "item_hybrid_xdcs_file_keep_log_flag", 0);
        if (keepLogFlag != 0) {
            HybridLogSettings.getInstance().init(appContext);
            HybridLogSettings.getInstance().setKeepLogFlag(keepLogFlag);
        }

        // Debug builds get file logging even when the flag is zero; with a nonzero flag
        // HybridLogSettings.init runs twice, once above and once here.
        if (ConstantsOpenSdk.isDebug || keepLogFlag != 0) {
            HybridLogSettings.getInstance().init(appContext);
            HybridLogger.fileLogEnabled = true;
            HybridLogger.setFileKeeper(new LoggerFileKeeper("hybrid", "jssdk"));
        }

        // The upload flag defaults to 1 and, unlike the keep-log flag, is always passed on.
        int uploadLog = ConfigCenter.getInstance().getIntOrDefault("sys", "item_hybrid_xdcs_upload_log_flag", 1);
        HybridLogSettings.getInstance().setUploadLogFlag(uploadLog);

        HybridManager2.init((Application)appContext.getApplicationContext(), WebPlugin.class);
        GlobalSettings.enabled = ConstantsOpenSdk.isDebug;
        GlobalSettings.tag = appContext.getFilesDir().getAbsolutePath();
        // From here on isReady and shouldIntercept below answer for HybridManager2.
        HybridManager2.setReadyChecker(this);
        HybridManager2.setUrlInterceptor(this);

        JsBridge.enableOldSdk = ConfigCenter.getInstance().getBooleanOrDefault("sys", "switch_old_ya_js_inject", false);
        // Registering as a listener lets onUpdateSuccess re-read the same switch after each config
        // update.
        ConfigCenter.getInstance().addListener(this);
        setUserAgent();

        AppMethodBeat.o(90736);
    }

    private void applyDebugSettings() {
        AppMethodBeat.i(90746);
        if (ConstantsOpenSdk.isDebug || Logger.isDebug) {
            HybridEnv.setDebug(true);
            HybridLogger.debugEnabled = true;
            // In debug, the environment check reports true only when BaseConstants.environmentId
            // is 1, and it reads that value each time the check runs.
            HybridEnv.setEnvChecker(() -> BaseConstants.environmentId == 1);
        } else {
            HybridEnv.setDebug(false);
            HybridLogger.debugEnabled = false;
        }
        AppMethodBeat.o(90746);
    }

    public void setUserAgent() {
        AppMethodBeat.i(90743);
        // Debug settings are applied before HybridEnv.isOnline is read below.
        applyDebugSettings();
        String userAgent =
            "/" + DeviceUtil.getVersion(appContext);
        if (HybridEnv.isOnline()) {
            userAgent += "/android_1";
        } else {
            userAgent += "/android_4";
        }
        // The prefix is added last, so for version V the online result is
        // "iting(main)/V/android_1" and otherwise "iting(main)/V/android_4".
        userAgent = "iting(main)" + userAgent;
        HybridEnv.setUserAgent(userAgent);
        AppMethodBeat.o(90743);
    }

    @Override
    public boolean isReady() {
        AppMethodBeat.i(90749);
        // Readiness means a user is logged in.
        boolean result = XmlyUserInfoManager.hasLogined();
        AppMethodBeat.o(90749);
        return result;
    }

    @Override
    public boolean shouldIntercept(String permission) {
        AppMethodBeat.i(90751);
        // Returns true when the given permission is already granted to the app and false
        // otherwise.
        boolean result = ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED;
        AppMethodBeat.o(90751);
        return result;
    }

    @Override
    public void dispatchCallback(HybridCallback callback) {
        AppMethodBeat.i(90755);
        BaseApplication.getTopActivity();
        boolean canNavigateToSetting = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED;
        // The callback is called only when READ_EXTERNAL_STORAGE is granted, with true and null;
        // otherwise this method delivers no result to it.
        if (canNavigateToSetting) {
            callback.onResult(true, null);
        }
        AppMethodBeat.o(90755);
    }

    @Override
    public void onUpdateSuccess() {
        AppMethodBeat.i(90757);
        // Reads the same key and default as init, so the switch follows each successful config
        // update.
        JsBridge.enableOldSdk = ConfigCenter.getInstance().getBooleanOrDefault("sys", "switch_old_ya_js_inject", false);
        AppMethodBeat.o(90757);
    }
}
