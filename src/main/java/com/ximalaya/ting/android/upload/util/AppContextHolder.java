/*
 * Gets the application Context by calling ActivityThread.currentApplication() through reflection;
 * getAppContext returns null instead of throwing if the lookup, the cast or the dereference fails.
 */
package com.ximalaya.ting.android.upload.util;

import android.app.Application;
import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public final class AppContextHolder {

    public static Context getAppContext() {
        AppMethodBeat.i(85945);
        try {
            Context applicationContext = getCurrentApplication().getApplicationContext();
            AppMethodBeat.o(85945);
            return applicationContext;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(85945);
            return null;
        }
    }

    private static Application getCurrentApplication() throws Exception {
        AppMethodBeat.i(85947);
        // The method is static, so invoke gets a null target; a null result makes the caller's
        // getApplicationContext throw, which its catch turns into null.
        Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null);
        AppMethodBeat.o(85947);
        return app;
    }


}
