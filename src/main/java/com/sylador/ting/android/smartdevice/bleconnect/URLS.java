/*
 * Builds the web page addresses used by the device connection screens by adding fixed page paths
 * to two host roots returned by static methods. Each field is computed once, when the class loads,
 * from the values those methods return at that moment. The fields are public and non-final, so any
 * caller can reassign them afterwards. Device help pages sit under the Evtaria host's html folder,
 * and the no-network help pages sit under the marketing activity path of the network host.
 */
package com.sylador.ting.android.smartdevice.bleconnect;

/**
 * URL的管理类
 *
 */
public class URLS {
    /**
     * Declared before the page fields that concatenate it, because static initializers run in
     * textual order.
     */
    private static String BASE_URL = getEvtariaH5BaseUrl() + "/html/";

    public static String BOX_INTRO_HELP = BASE_URL + "xydevicehelp.html";
    public static String BOX_NETWORK_HELP = BASE_URL + "xynetworkhelp.html";
    public static String BOX_YNDERSTAND_HELP = BASE_URL + "xycunderstandhelp.html";
    public static String BLUE_HELP = BASE_URL + "xybuletoothhelp.html";
    public static String AWAKEN_help = BASE_URL + "xywakeuphelp.html";

    public static String BOX_INTRO_HELP_YAMI = BASE_URL + "yamidevicehelp.html";
    public static String BOX_NETWORK_HELP_YAMI = BASE_URL + "yaminetworkhelp.html";
    public static String BOX_YNDERSTAND_HELP_YAMI = BASE_URL + "yamicunderstandhelp.html";
    public static String BLUE_HELP_YAMI = BASE_URL + "yamibuletoothhelp.html";
    public static String AWAKEN_help_YAMI = BASE_URL + "yamiwakeuphelp.html";

    public static String SPEAKER_UPDATE_URL = BASE_URL + "update20170908.html";

    //命令词
    public static String COMMAND_HELP = getEvtariaH5BaseUrl() + ":1337/pages/045a143d-3a7a-4041-836d-96d093dd6277";

    //网络帮助
    public static String NANO_HELP_URL_NO_NETWORK = getNetWorkHelpH5BaseUrl() + "92955057735/ts-1602673498850?use_lottie=false"; //小雅常规nano帮助
    /**
     * This page and the one above already carry a query string and the XY pages below do not, so
     * code that appends parameters must check for an existing '?'.
     */
    public static String NANO_BATTERY_HELP_URL_NO_NETWORK = getNetWorkHelpH5BaseUrl() + "92932524615/ts-1602673498854?use_lottie=false";  //小雅nano移动电源帮助
    public static String XY_HELP_URL_NO_NETWORK = getNetWorkHelpH5BaseUrl() +"93452080711/ts-1603248464302"; //小雅帮助
    public static String XY_NANO_HELP_URL_NO_NETWORK = getNetWorkHelpH5BaseUrl() +"93465768519/ts-1603248636974"; //小雅nano帮助
    public static String XY_NANO_BATTERY_HELP_URL_NO_NETWORK = getNetWorkHelpH5BaseUrl() +"93474077255/ts-1603248954494"; //小雅nano移动版帮助



    /**
     * Appends the marketing activity path to the network host root and builds a new string on
     * every call.
     */
    public static String getNetWorkHelpH5BaseUrl() {
        return getNetWorkH5BaseUrl() + "marketing/activity2/";
    }

    /**
     * Gives the same port-1337 pages prefix that COMMAND_HELP builds inline without calling this
     * method.
     */
    public static String getEvtariaHelpH5BaseUrl() {
        return getEvtariaH5BaseUrl() + ":1337/pages/";
    }

    public static String getNetWorkH5BaseUrl() {
        return "https://m.mediaportal.example/";
    }

    public static String getEvtariaH5BaseUrl() {
        return "http://h5.speakerhelp.example";
    }


}
