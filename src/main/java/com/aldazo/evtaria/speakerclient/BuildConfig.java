package com.aldazo.evtaria.speakerclient;

/**
 * Automatically generated file. DO NOT MODIFY.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.aldazo.evtaria.speakerclient";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "Online";
    public static final int VERSION_CODE = 55;
    public static final String VERSION_NAME = "2.0.2";
    public static final String BUILD_TIME = "20190116214409";
    public static final Boolean SPEAKER_ENV_ONLINE = true;
    public static final Boolean BluetoothAccept = false;
    public static final Boolean EasySetupAccept = true;
}
