package com.ximalaya.ting.android.hybridview;

import android.app.Application;

/**
 * Process-wide settings the app gives the container at start: its application, the debug switch,
 * which server environment it talks to, and the user-agent suffix its pages see.
 */
public class HybridEnv {
    /** Tells whether the app talks to the online servers. */
    public interface EnvChecker {
        boolean isOnline();
    }

    private static String userAgent;
    private static EnvChecker envChecker;

    public static void init(Application app) {
        HybridConfig.init(app);
    }

    public static void setDebug(boolean debug) {
        DebugSwitch.setDebug(debug);
    }

    public static void setEnvChecker(EnvChecker checker) {
        envChecker = checker;
    }

    public static boolean isOnline() {
        return envChecker != null && envChecker.isOnline();
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent() {
        return userAgent;
    }
}
