package com.aldazo.evtaria.speakerclient.m.smartconfig.cloud;

import com.aldazo.evtaria.speakerclient.m.smartconfig.data.WifiConfig;

import java.util.Locale;

public final class RequestKeyUtils {
    public static String generateRequestKey(WifiConfig wifiConfig) {
        return String.format(Locale.getDefault(), "%s%s%d", wifiConfig.getSsid(), wifiConfig.getIpAddress(), wifiConfig.getPort());
    }
}
