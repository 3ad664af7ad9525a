package com.aldazo.evtaria.speakerclient.ui.menu;

class ThirdTokenRefreshCallback {
}
