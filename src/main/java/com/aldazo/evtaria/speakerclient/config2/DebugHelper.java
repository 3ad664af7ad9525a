/*
 * Keeps one process-wide debug environment index. It is stored under "key_debug_tag", cached in a
 * field where -1 means not yet loaded, and copied into AppConfig2.isDefaultEnvironment and
 * UrlBleConnect whenever it is loaded or changed. registerClick counts taps and reports a third
 * quick one. showDebugDialog lists the environments; a choice then goes through
 * DebugDialogClickListener to EnvSwitchRunnable, which stores a changed index and calls
 * scheduleRestart, and RestartRunnable logs out.
 */
package com.aldazo.evtaria.speakerclient.config2;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.aldazo.evtaria.speakerclient.DefaultFlags;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.xmlogin.constants.AppConfig2;
import com.sylador.ting.android.framework.smartdevice.constants.UrlBleConnect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DebugHelper {

    private static JoinPoint.StaticPart LOGGER_SHOW = null;
    private static DebugHelper instance = null;
    private Handler handler = null;
    private int clickCount = 0;
    private int environment = -1;
    public static boolean debugEnabled = !DefaultFlags.FLAG_ALIAS;
    private Runnable resetTask;

    static {
        AppMethodBeat.i(54207);
        ajc$preClinit();
        AppMethodBeat.o(54207);
    }

    private DebugHelper() {
        AppMethodBeat.i(54177);
        this.handler = null;
        this.clickCount = 0;
        this.environment = -1;
        this.resetTask = new ResetCountRunnable(this);
        // A main-looper handler, so the delayed count reset always runs on the UI thread,
        // whichever thread created the helper.
        this.handler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(54177);
    }

    public static synchronized DebugHelper getInstance() {
        DebugHelper debugHelper;
        // The method and the block both lock DebugHelper.class, so only one instance is ever
        // created.
        synchronized (DebugHelper.class) {
            AppMethodBeat.i(54179);
            if (instance == null) {
                instance = new DebugHelper();
            }
            debugHelper = instance;
            AppMethodBeat.o(54179);
        }
        return debugHelper;
    }

    final void resetClickCount() {
        this.clickCount = 0;
    }

    public synchronized int getEnvironment() {
        int i;
        AppMethodBeat.i(54188);
        // The first call loads the stored index and pushes it to AppConfig2 and UrlBleConnect;
        // index 0 counts as the default environment.
        if (-1 == this.environment) {
            this.environment = AccountManager.getIntPref("key_debug_tag");
            AppConfig2.isDefaultEnvironment = this.environment == 0;
            UrlBleConnect.setEnvironment(AppConfig2.isDefaultEnvironment);
        }
        i = this.environment;
        AppMethodBeat.o(54188);
        return i;
    }

    // Returns true on the third click when no two clicks are more than two seconds apart.
    public boolean registerClick() {
        AppMethodBeat.i(54182);
        // Example: taps at 0 s, 1.5 s and 3 s return true on the third. Taps at 0 s and 2.5 s
        // count from 1 again, because the reset posted at the first tap fired at 2 s.
        this.clickCount++;
        if (this.clickCount >= 3) {
            this.handler.removeCallbacks(this.resetTask);
            resetClickCount();
            AppMethodBeat.o(54182);
            return true;
        }
        this.handler.removeCallbacks(this.resetTask);
        this.handler.postDelayed(this.resetTask, 2000);
        AppMethodBeat.o(54182);
        return false;
    }

    final void scheduleRestart(Activity activity, boolean homeRestart) {
        AppMethodBeat.i(54195);
        // Runs RestartRunnable 400 ms later on the looper of the calling thread, because new
        // Handler() binds to that thread rather than the main looper held in the field.
        new Handler().postDelayed(new RestartRunnable(this, homeRestart, activity), 400);
        AppMethodBeat.o(54195);
    }

    final void setEnvironment(int env) {
        AppMethodBeat.i(54185);
        // Saves to storage first, then updates the cache and the same two flags that
        // getEnvironment sets, so later reads see the new index.
        AccountManager.putIntPref("key_debug_tag", env);
        this.environment = env;
        AppConfig2.isDefaultEnvironment = this.environment == 0;
        UrlBleConnect.setEnvironment(AppConfig2.isDefaultEnvironment);
        AppMethodBeat.o(54185);
    }

    public void showDebugDialog(Activity activity, boolean homeRestart) {
        AppMethodBeat.i(54192);
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The checked row is the current environment, so row positions in R.array.debug_id
            // must match environment values.
            builder.setTitle(R.string.debug_mode_title).setIcon(R.mipmap.ic_xy_launcher).setSingleChoiceItems(R.array.debug_id, getEnvironment(), new DebugDialogClickListener(this, activity, homeRestart));
            AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            JoinPoint joinPoint = Factory.makeJP(LOGGER_SHOW, this, alertDialog);
            // afterDialogShow runs whether show succeeds or throws; a failure is rethrown after
            // the AppMethodBeat pair is closed.
            try {
                alertDialog.show();
            } catch (Throwable th) {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
                AppMethodBeat.o(54192);
                throw th;
            }
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
        AppMethodBeat.o(54192);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(54209);
        Factory aspectFactory = new Factory("DebugHelper.java", DebugHelper.class);
        LOGGER_SHOW = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "android.app.AlertDialog", "", "", "", "void"), 120);
        AppMethodBeat.o(54209);
    }
}
