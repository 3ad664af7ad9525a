package com.aldazo.evtaria.xmlogin.constants;

/** Device kind sent with requests (phone or pad). */
public class DeviceConstants {
    public static boolean isPad = false;
}
