/*
 * Shared SDK values: a fully qualified class name, a mutable debug flag defaulting to true, and
 * 21.
 */
package com.aldazo.evtaria.xmlogin.opensdk.constants;

public class ConstantsOpenSdk {
    public final static String MAIN_COMMONREQUESTM = "com.aldazo.evtaria.xmlogin.manager.request.CommonRequestM";

    public static boolean isDebug = true;

    public static final int PLAY_FROM_PUSH = 21;
}
