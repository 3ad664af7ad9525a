/*
 * Open SDK settings: the class name of a request helper, broadcast action strings for player
 * start, pause, completion and UI init, a push play-source code, and debug and logging switches.
 */
package com.sylador.ting.android.framework.opensdk.constants;

public class ConstantsOpenSdk {
    public static final String MAIN_COMMONREQUESTM = "com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM";
    public static final String PAUSE_PLAYER_ACTION = "com.ximalaya.ting.android.ACTION_PLAY_PAUSE";
    public static final int PLAY_FROM_PUSH = 21;
    public static final String START_PLAYER_ACTION = "com.ximalaya.ting.android.ACTION_PLAY_START";
    public static final String STATE_COMPLETE_ACTION = "com.ximalaya.ting.android.ACTION_COMPLETE";
    public static final String UI_INIT_ACTION = "com.ximalaya.ting.android.ACTION_INIT_UI";
    public static final boolean isDnsCache = true;
    /**
     * Left uninitialised, so it is false until a caller sets it; isLogToFile is likewise mutable.
     */
    public static boolean isDebug;
    public static final boolean isNormal = true;
    public static boolean isLogToFile = false;
}
