package com.aldazo.evtaria.speakerclient.utils;

/** Opens an in-app link; the app's router is SchemeRouter. */
public class UrlRouter {
    public static void open(String url) {
        SchemeRouter.openScheme(url);
    }
}
