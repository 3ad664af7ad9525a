package com.aldazo.evtaria.speakerclient.ui.web;

/**
 * Help pages of the app's help centre, one for the standard speaker and one for the nano models, on
 * the help H5 host that the device framework's URLS names (base URLs and network help are inherited).
 */
public class URLS extends com.sylador.ting.android.smartdevice.bleconnect.URLS {
    private static final String HELP = getEvtariaHelpH5BaseUrl();

    public static String HELP_URL_BUTTON_DESCRIPTION = HELP + "xy-button-description";
    public static String HELP_URL_COMMON_LIGHT_EFFECT = HELP + "xy-light-effect";
    public static String HELP_URL_HARD_WAKE_UP = HELP + "xy-wake-up";
    public static String HELP_URL_NO_NETWORK = XY_HELP_URL_NO_NETWORK;
    public static String HELP_URL_MISUNDERSTAND = HELP + "xy-misunderstand";
    public static String HELP_URL_CHANGE_VOLUME = HELP + "xy-volume";
    public static String HELP_URL_BLUETOOTH = HELP + "xy-bluetooth";
    public static String HELP_URL_SET_ALARM = HELP + "xy-alarm";
    public static String HELP_URL_CHILD_FILTER = HELP + "xy-child-filter";

    public static String NANO_HELP_URL_POWER_RELATED = HELP + "nano-power";
    public static String NANO_HELP_URL_BUTTON_DESCRIPTION = HELP + "nano-button-description";
    public static String NANO_HELP_URL_COMMON_LIGHT_EFFECT = HELP + "nano-light-effect";
    public static String NANO_HELP_URL_HARD_WAKE_UP = HELP + "nano-wake-up";
    public static String NANO_HELP_URL_MISUNDERSTAND = HELP + "nano-misunderstand";
    public static String NANO_HELP_URL_CHANGE_VOLUME = HELP + "nano-volume";
    public static String NANO_HELP_URL_BLUETOOTH = HELP + "nano-bluetooth";
    public static String NANO_HELP_URL_SET_ALARM = HELP + "nano-alarm";
    public static String NANO_HELP_URL_CHILD_FILTER = HELP + "nano-child-filter";
}
