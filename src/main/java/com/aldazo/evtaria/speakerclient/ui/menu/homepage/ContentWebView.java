package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public class ContentWebView extends android.webkit.WebView {
}
