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
import com.ximalaya.ting.android.hybridview.K;
import com.ximalaya.ting.android.hybridview.M;
import com.ximalaya.ting.android.hybridview.N;
import com.ximalaya.ting.android.hybridview.O;
import com.ximalaya.ting.android.hybridview.t;
import com.ximalaya.ting.android.hybridview.u;
import com.ximalaya.ting.android.hybridview.v;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.LoggerFileKeeper;
import com.aldazo.evtaria.xmhybrid.plugin.WebPlugin;
import com.aldazo.evtaria.xmhybrid.script.ScriptPlugin;
import com.aldazo.evtaria.xmhybrid.script.ScriptProviderPlugin;
import com.aldazo.evtaria.xmhybrid.script.TraceScriptProvider;

/**
 * Lazily created singleton. The holder class defers construction until the first getInstance call,
 * and class initialisation makes it thread-safe.
 */
public class HybridInitializer implements v, u, IConfigureCenter.a_2 {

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
        // Must be set first: later steps and the callbacks below all read appContext, so
        // setUserAgent needs init to have run.
        this.appContext = application;

        M.c().a(application, ScriptProviderPlugin.class, new TraceScriptProvider());
        M.c().a(new ScriptPlugin());

        N.a(ConstantsOpenSdk.isDebug);
        com.ximalaya.ting.android.hybridview.f.c_2.c = true;
        com.ximalaya.ting.android.hybridview.f_2.c = true;

        com.ximalaya.ting.android.hybridview.e_2.a(application);

        // Config flag, off at 0, the default. Any other value turns on file log keeping and also
        // enables the logging block below.
        int keepLogFlag = c.s.c.a.a.e_2.a().a("sys", "item_hybrid_xdcs_file_keep_log_flag", 0);
        if (keepLogFlag != 0) {
            com.ximalaya.ting.android.hybridview.b.c_2.a().a(appContext);
            com.ximalaya.ting.android.hybridview.b.c_2.a().a(keepLogFlag);
        }

        if (ConstantsOpenSdk.isDebug || keepLogFlag != 0) {
            com.ximalaya.ting.android.hybridview.b.a_2.a(appContext);
            O.b = true;
            O.a(new LoggerFileKeeper("hybrid", "jssdk"));
        }

        // Defaults to 1 when the config has no value.
        int uploadLog = c.s.c.a.a.e_2.a().a("sys", "item_hybrid_xdcs_upload_log_flag", 1);
        com.ximalaya.ting.android.hybridview.b.c_2.a().b(uploadLog);

        com.ximalaya.ting.android.hybridview.c_2.a((Application)appContext.getApplicationContext(), WebPlugin.class);
        com.ximalaya.prerequest.a_2.a = ConstantsOpenSdk.isDebug;
        com.ximalaya.prerequest.a_2.b = appContext.getFilesDir().getAbsolutePath();
        com.ximalaya.ting.android.hybridview.c_2.a((v) this);
        com.ximalaya.ting.android.hybridview.c_2.a((u) this);

        // Defaults to false. It is read again in onUpdateSuccess, so a config refresh changes it
        // without a restart.
        K.a = com.ximalaya.ting.android.hybridview.f_2.a = c.s.c.a.a.e_2.a().a("sys", "switch_old_ya_js_inject", false);
        c.s.c.a.a.e_2.a().a(this);
        setUserAgent();

        AppMethodBeat.o(90736);
    }

    private void applyDebugSettings() {
        AppMethodBeat.i(90746);
        if (ConstantsOpenSdk.isDebug || Logger.isDebug) {
            com.ximalaya.ting.android.hybridview.e_2.a(true);
            com.ximalaya.ting.android.hybridview.b.a_2.a = true;
            com.ximalaya.ting.android.hybridview.e_2.a(() -> BaseConstants.environmentId == 1);
        } else {
            com.ximalaya.ting.android.hybridview.e_2.a(false);
            com.ximalaya.ting.android.hybridview.b.a_2.a = false;
        }
        AppMethodBeat.o(90746);
    }

    public void setUserAgent() {
        AppMethodBeat.i(90743);
        // Runs on every call, so the debug settings follow the current debug flags each time the
        // agent is rebuilt.
        applyDebugSettings();
        String userAgent =
            "/" + DeviceUtil.getVersion(appContext);
        if (com.ximalaya.ting.android.hybridview.e_2.c()) {
            userAgent += "/android_1";
        } else {
            userAgent += "/android_4";
        }
        // Example: version "9.1.0" on the else branch gives "iting(main)/9.1.0/android_4".
        userAgent = "iting(main)" + userAgent;
        com.ximalaya.ting.android.hybridview.e_2.a(userAgent);
        AppMethodBeat.o(90743);
    }

    @Override
    public boolean a() {
        AppMethodBeat.i(90749);
        boolean result = XmlyUserInfoManager.hasLogined();
        AppMethodBeat.o(90749);
        return result;
    }

    @Override
    public boolean a(String s) {
        AppMethodBeat.i(90751);
        // True only when the named permission is granted to this app.
        boolean result = ContextCompat.checkSelfPermission(appContext, s) == PackageManager.PERMISSION_GRANTED;
        AppMethodBeat.o(90751);
        return result;
    }

    @Override
    public void a(t callback) {
        AppMethodBeat.i(90755);
        BaseApplication.getTopActivity();
        boolean canNavigateToSetting = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED;
        // The callback fires only when READ_EXTERNAL_STORAGE is already granted; otherwise it is
        // never called.
        if (canNavigateToSetting) {
            callback.a(true, null);
        }
        AppMethodBeat.o(90755);
    }

    @Override
    public void onUpdateSuccess() {
        AppMethodBeat.i(90757);
        K.a = com.ximalaya.ting.android.hybridview.f_2.a = c.s.c.a.a.e_2.a().a("sys", "switch_old_ya_js_inject", false);
        AppMethodBeat.o(90757);
    }
}
